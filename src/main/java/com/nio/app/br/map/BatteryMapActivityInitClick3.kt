package com.nio.app.br.map

import io.reactivex.functions.Consumer

/** The navigation button offers the other map apps. */
class BatteryMapActivityInitClick3(private val activity: BatteryMapActivity) : Consumer<Any> {
    override fun accept(t: Any) {
        activity.showMapChooser()
    }
}
