package com.nio.app.br.station.time

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.com.evsano.common.base.activity.TransBaseActivity
import com.nio.app.br.R
import com.nio.app.br.bean.PickupStationItemBean

/** Hosts a station's time page; a picked slot ends it with result 17. */
class BrStationTimeActivity : TransBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.br_activity_order_detail)
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            val fragment = BrStationTimeFragment().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit()
        }
    }

    companion object {
        const val EXTRA_STATION = "item_station"

        fun intent(context: Context, station: PickupStationItemBean) =
            Intent(context, BrStationTimeActivity::class.java).putExtra(EXTRA_STATION, station)
    }
}
