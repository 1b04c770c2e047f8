package com.nio.app.br.map

import io.reactivex.functions.Consumer

/** The back button closes the map. */
class BatteryMapActivityInitClick1(private val activity: BatteryMapActivity) : Consumer<Any> {
    override fun accept(t: Any) {
        activity.finish()
    }
}
