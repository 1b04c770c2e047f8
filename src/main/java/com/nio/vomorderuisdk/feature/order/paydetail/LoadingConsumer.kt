/*
 * An RxJava consumer that receives a Disposable and tells the presenter to show loading; the
 * Disposable itself is not used.
 */
package com.nio.vomorderuisdk.feature.order.paydetail

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class LoadingConsumer<T>(private val presenter: CashPayDetailPresenterImp<*>) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        presenter.showLoading()
    }
}
