/*
 * Serves as a shared RxJava error consumer that only prints each throwable's stack trace.
 */
package com.nio.moments.establish.fragment

import io.reactivex.functions.Consumer

object ErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        logError(t)
    }
    private fun logError(e: Throwable) {
        e.printStackTrace()
    }
}
