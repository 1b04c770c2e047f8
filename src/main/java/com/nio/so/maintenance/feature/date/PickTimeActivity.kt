package com.nio.so.maintenance.feature.date

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import com.nio.so.commonlib.utils.ParamsUtils
import com.nio.so.commonlib.utils.ToastUtils
import com.nio.so.maintenance.R
import com.nio.so.maintenance.feature.ServiceApi
import com.nio.so.maintenance.feature.run

/**
 * Picks a service time: asks the server for the free slots of the request in extra json_params and shows
 * one button each (the one picked before, extras selected_date and selected_time, is marked); a tap returns
 * result 8199 with selected_date, selected_time, time_type, date_and_time and capacityType.
 */
class PickTimeActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { id = R.id.ll_pick_time_list; orientation = LinearLayout.VERTICAL }
        setContentView(list)
        ServiceApi.api.timeList(ParamsUtils.buildJsonParams(intent.getStringExtra("json_params") ?: "{}"))
            .run(null, { ToastUtils.show(this, it) }) { slots ->
                slots.orEmpty().forEach { slot ->
                    val picked = slot.date == intent.getStringExtra("selected_date") && slot.time == intent.getStringExtra("selected_time")
                    list.addView(Button(this).apply {
                        text = "${slot.date} ${slot.time}"
                        isSelected = picked
                        setOnClickListener {
                            setResult(8199, Intent().putExtra("selected_date", slot.date).putExtra("selected_time", slot.time)
                                .putExtra("time_type", slot.timeType).putExtra("date_and_time", slot.timestamp)
                                .putExtra("capacityType", slot.capacityType ?: ""))
                            finish()
                        }
                    })
                }
            }
    }
}
