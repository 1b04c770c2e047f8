/*
 * Whenever it receives a Disposable, which it ignores, emits LOADING on the introduce model's
 * loading page event.
 */
package com.nio.app.br.introduce

import com.nio.app.br.comm.event.LoadingPageEvent
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class BrIntroduceModelLoadingConsumer(
    private val model: BrIntroduceModel
) : Consumer<Disposable> {
    override fun accept(t: Disposable?) {
        showLoading(t)
    }

    private fun showLoading(disposable: Disposable?) {
        model.loadingPageEvent().emit(LoadingPageEvent.LOADING)
    }
}
