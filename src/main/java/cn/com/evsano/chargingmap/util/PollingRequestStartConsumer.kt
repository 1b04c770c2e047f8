/*
 * Rx Consumer that ignores each tick's value and just invokes the polling request's callback.
 */
package cn.com.evsano.chargingmap.util

import io.reactivex.functions.Consumer

internal class PollingRequestStartConsumer(private val request: PollingRequest) : Consumer<Long> {
    override fun accept(tick: Long) {
        request.callback.invoke()
    }
}
