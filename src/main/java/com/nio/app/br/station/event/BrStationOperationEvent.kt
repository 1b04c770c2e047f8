package com.nio.app.br.station.event

import com.nio.app.br.bean.PickupStationItemBean

/** What a tap on a station row does. */
interface BrStationOperationEvent {
    fun onStationSelected(itemStationBean: PickupStationItemBean)
}
