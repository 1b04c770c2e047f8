/*
 * Specializes the station list for picking a return station. When a station is tapped outside the
 * LOOKUP_RETURN phase, it hands the bean back to the calling activity as a Parcelable result under
 * item_station, closes that activity and tracks the click.
 */
package com.nio.app.br.station

import android.app.Activity
import android.content.Intent
import android.os.Parcelable

import com.nio.app.br.R
import com.nio.app.br.bean.PickupStationItemBean
import com.nio.app.br.comm.vhm.ServicePhase
import com.nio.app.br.station.event.BrStationOperationEvent

abstract class BrReturnStationFragment : BrStationFragment() {

    companion object {}

    inner class StationReturnEvent : BrStationOperationEvent {

        override fun onStationSelected(itemStationBean: PickupStationItemBean) {
            // In LOOKUP_RETURN a tap is ignored; in every other phase, including a null
            // servicePhase, the selection is returned.
            if (servicePhase != ServicePhase.LOOKUP_RETURN){
                // With no attached activity there is nothing to return a result to, so the tap is
                // dropped and not tracked.
                val currentActivity = this@BrReturnStationFragment.activity ?: return
                val stationData = Intent()
                stationData.putExtra("item_station", itemStationBean as Parcelable)
                currentActivity.setResult(Activity.RESULT_OK,stationData)
                currentActivity.finish()
                this@BrReturnStationFragment.trackAction(getString(R.string.br_click_return_battery_station_event))
            }
        }
    }
}
