/*
 * Sends service errors from the detail fetch to the fragment's handleError, which toasts the
 * message.
 */
package com.nio.app.br.order.detail

import io.reactivex.functions.Consumer
import retrofit.nio.rx2.NServiceException

class FetchDetailErrorConsumer(private val fragment: BrOdFragment) :
    Consumer<NServiceException> {
    override fun accept(t: NServiceException) {
        fragment.handleError(t)
    }
}
