/*
 * Forwards an RxJava error to the polling request's errorHandler; does nothing when none is set.
 */
package com.nio.pe.oss.mypowerhome.library.util

import io.reactivex.functions.Consumer

internal class PollingRequestStartConsumer(val request: PollingRequest) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        handleError(t)
    }

    fun handleError(t: Throwable) {
        request.errorHandler?.invoke(t)
    }
}
