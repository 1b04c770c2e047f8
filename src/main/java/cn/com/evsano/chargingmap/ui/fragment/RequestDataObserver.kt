/*
 * Relays one request's events to an AsyncRequestBaseListFragment: it stores the subscription's
 * Disposable on the fragment, hands each item to onSuccess, and disposes that Disposable on
 * completion.
 */
package cn.com.evsano.chargingmap.ui.fragment

import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.data.api.rx2.ConsumerObserver

import io.reactivex.disposables.Disposable

class RequestDataObserver constructor(
    private val fragment: AsyncRequestBaseListFragment<*>,
    private val refresh: Boolean
) : ConsumerObserver<Any?>() {

    override fun onComplete() {
        super.onComplete()
        fragment.disposable?.dispose()
    }

    override fun onError(code: Int, message: String?, detail: String?, model: BaseModel<*>?) {
        // The error view is shown on a failed refresh or when the list is empty; a failed load
        // with rows on screen keeps those rows. The adapter must not be null.
        if (refresh || fragment.dataAdapter()!!.data.isEmpty()) {
            fragment.showErrorView()
        }
    }

    override fun onNext(t: Any) {
        super.onNext(t)
        fragment.onSuccess(t)
    }

    override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
        fragment.disposable = d
    }
}
