package com.nio.app.br.station

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import cn.com.evsano.common.base.activity.TransBaseActivity
import com.jakewharton.rxbinding2.view.RxView
import com.nio.app.br.R
import com.nio.app.br.comm.vhm.ServicePhase
import com.nio.app.br.map.BatteryMapActivityInitClick4
import io.reactivex.disposables.Disposable

/** The station list: pick-up stations, or return stations for a phase; the map button shows them on the map. */
class BrStationActivity : TransBaseActivity() {
    private var mapClicks: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.br_activity_station)
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            val fragment = if (intent.hasExtra(EXTRA_PHASE)) BrReturnStationListFragment() else BrPickupStationFragment()
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit()
        }
        mapClicks = RxView.clicks(findViewById<TextView>(R.id.tv_map))
            .subscribe(OpenBatteryMapConsumer<Any>(this), BatteryMapActivityInitClick4)
    }

    /** A picked time slot goes on to the screen that opened the list. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_TIME && resultCode == RESULT_TIME_SELECTED) {
            setResult(RESULT_TIME_SELECTED, data)
            finish()
        }
    }

    override fun onDestroy() {
        mapClicks?.dispose()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_PHASE = "service_phase"
        const val REQUEST_TIME = 4112
        const val RESULT_TIME_SELECTED = 17

        fun pickupIntent(activity: Activity) = Intent(activity, BrStationActivity::class.java)

        fun returnIntent(activity: Activity, phase: ServicePhase) =
            Intent(activity, BrStationActivity::class.java).putExtra(EXTRA_PHASE, phase.name)
    }
}
