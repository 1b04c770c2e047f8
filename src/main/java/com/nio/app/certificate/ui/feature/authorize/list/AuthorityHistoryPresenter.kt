/*
 * Fetches the authorization history list from the certificate repository. It shows the view's
 * loading state on subscribe and hides it once the request ends, on success or failure, and
 * HistoryObserver receives the results.
 */
package com.nio.app.certificate.ui.feature.authorize.list

import com.nio.app.certificate.data.domain.repository.Repository4MyCertificate
import com.nio.vomuicore.base.BasePresenterMvp

class AuthorityHistoryPresenter<V : AuthorityHistoryListView> : BasePresenterMvp<V>() {

    fun loadData() {
        Repository4MyCertificate.getInstance()
                .queryAuthorizationHistoryList()
                .doOnSubscribe { mMvpView?.showLoading() }
                .doFinally { hideLoading() }
                .subscribeWith(HistoryObserver(this))
                .also { addDisposable(it) }
    }
}
