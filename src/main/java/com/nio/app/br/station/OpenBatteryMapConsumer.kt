/*
 * Opens BatteryMapActivity from the given BrStationActivity whenever any value, including null,
 * reaches it.
 */
package com.nio.app.br.station

import com.nio.app.br.map.BatteryMapActivity

import io.reactivex.functions.Consumer

class OpenBatteryMapConsumer<T>(private val activity: BrStationActivity) :
    Consumer<Any?> {

    override fun accept(t: Any?) {
        BatteryMapActivity.start(activity)
    }
}
