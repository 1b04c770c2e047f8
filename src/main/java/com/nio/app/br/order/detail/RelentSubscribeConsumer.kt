/*
 * Shows the fragment's loading dialog when the preRelent call subscribes; relent hides it in
 * doFinally.
 */
package com.nio.app.br.order.detail

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class RelentSubscribeConsumer(private val fragment: BrOdFragment) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        fragment.showLoading(true)
    }
}
