/*
 * Singleton error consumer for the back button's throttled click stream; it only prints the stack
 * trace.
 */
package com.nio.app.br.map

import io.reactivex.functions.Consumer

object BatteryMapActivityInitClick2 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        printError(t)
    }

    private fun printError(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
