/*
 * Prints the stack trace of each throwable it receives; null throws NullPointerException.
 */
package com.nio.app.br.station

import io.reactivex.functions.Consumer

object LogErrorConsumer : Consumer<Throwable?> {
    override fun accept(t: Throwable?) {
        t!!.printStackTrace()
    }
}
