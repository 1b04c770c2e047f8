package com.nio.app.certificate.ui.feature.list

import com.nio.app.certificate.data.domain.repository.Repository4MyCertificate
import com.nio.core.http.entry.BaseEntry
import com.nio.vomuicore.base.BasePresenterMvp
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver

/** The list of the user's certificates, and granting some of them to an order. */
class MyCertificatesPresenter : BasePresenterMvp<MyCertificatesView>() {
    private val repository get() = Repository4MyCertificate.getInstance()

    fun loadData() = call(repository.queryMyCertificateList()) { mMvpView?.showCertificateList(it!!) }

    fun loadChooseList(type: String) = call(repository.queryChooseCertificateList(type)) { mMvpView?.showChooseList(it?.list.orEmpty()) }

    fun grant(orderNo: String, ids: List<String>, authorizationNo: String?) =
        call(repository.grantAuthorization(orderNo, ids, authorizationNo)) { mMvpView?.onGranted() }

    /** Loading while the call runs; the data of a successful answer goes on, a refusal's or failure's message is shown. */
    private fun <T> call(call: Observable<BaseEntry<T>>, onData: (T?) -> Unit) {
        addDisposable(call.doOnSubscribe { showLoading() }.doFinally { hideLoading() }
            .subscribeWith(object : DisposableObserver<BaseEntry<T>>() {
                override fun onNext(entry: BaseEntry<T>) =
                    if (entry.isSuccess) onData(entry.resultData) else mMvpView?.showPageMessage(0, entry.resultDesc) ?: Unit

                override fun onError(e: Throwable) = mMvpView?.showPageMessage(0, e.message) ?: Unit

                override fun onComplete() {}
            }))
    }
}
