/*
 * Passes every NServiceException it is given straight to the fragment's handleServiceException, so
 * an Rx error path reaches that fragment.
 */
package com.nio.app.br.order.relent

import io.reactivex.functions.Consumer

import retrofit.nio.rx2.NServiceException

internal class PayErrorConsumer<T>(private val fragment: BrRelentFragment) : Consumer<NServiceException> {

    override fun accept(exception: NServiceException) {
        fragment.handleServiceException(exception)
    }

}
