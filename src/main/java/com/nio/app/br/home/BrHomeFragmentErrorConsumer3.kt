/*
 * Stateless singleton error consumer that only prints the throwable's stack trace.
 */
package com.nio.app.br.home

import io.reactivex.functions.Consumer

object BrHomeFragmentErrorConsumer3 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        printError(t)
    }

    private fun printError(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
