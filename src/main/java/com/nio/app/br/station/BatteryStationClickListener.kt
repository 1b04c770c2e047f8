package com.nio.app.br.station

import android.view.View
import com.nio.app.br.bean.PickupStationItemBean
import com.nio.app.br.station.event.BrStationOperationEvent

/** A tap on a station row selects its station. */
class BatteryStationClickListener(
    private val event: BrStationOperationEvent, private val station: PickupStationItemBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        event.onStationSelected(station)
    }
}
