package com.nio.app.br.map

import io.reactivex.functions.Consumer

object BatteryMapActivityInitClick4 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
