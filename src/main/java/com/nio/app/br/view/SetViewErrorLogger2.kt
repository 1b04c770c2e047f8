/*
 * An RxJava error consumer that prints every Throwable it receives, shared through one companion
 * instance.
 */
package com.nio.app.br.view

import io.reactivex.functions.Consumer

internal class SetViewErrorLogger2 : Consumer<Throwable> {

    fun logError(e: Throwable) {
        e.printStackTrace()
    }

    override fun accept(t: Throwable) {
        logError(t)
    }

    companion object {
        val instance = SetViewErrorLogger2()
    }
}
