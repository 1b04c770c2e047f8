package com.nio.so.maintenance.feature.accessory

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.nio.so.maintenance.data.caraccessory.OrderStepItem
import com.nio.so.maintenance.feature.accessory.view.adapter.InstallProgressAdapter

/**
 * An accessory install order's progress (extras soOrderNo, orderType, actionType, cityName, cityCode; or the link
 * nio://so/installProgress?orderNo=...):
 * its steps; the hand-back step's tag opens the drop-off setting.
 */
class AccessoryInstallActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        soOrderNo = intent.getStringExtra("soOrderNo") ?: intent.data?.getQueryParameter("orderNo")
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(root)
        InstallProgressAdapter(listOf(OrderStepItem()), InstallTagClickListener(this)).bindTo(root)
    }

    fun getOrderType(): String? = intent.getStringExtra("orderType")
    fun getActionType(): String? = intent.getStringExtra("actionType")
    fun getCityName(): String? = intent.getStringExtra("cityName")
    fun getCityCode(): String? = intent.getStringExtra("cityCode")

    companion object {
        @JvmStatic
        var soOrderNo: String? = null
    }
}
