package com.nio.vomorderuisdk.feature.contract.pe

import com.nio.vomorderuisdk.data.repository.v2.OrderRepositoryImp
import com.nio.vomuicore.utils.AppToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** Loads a PE order's contract page, and signs it with the code the user was sent. */
class PeContractPresenter : PeContract.IPPeContract {
    private var view: PeContract.IVPeContract? = null
    private val disposables = CompositeDisposable()

    override fun onAttach(view: PeContract.IVPeContract) {
        this.view = view
    }

    override fun onDetach() {
        disposables.clear()
        view = null
    }

    override fun requestContract(urlID: String?) {
        view?.showLoading()
        disposables.add(OrderRepositoryImp.getInstance()!!.queryPePreviewContractPage(urlID ?: "")
                .map { it.string() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view?.hideLoading() }
                .subscribe({ html -> view?.showContract(html) }, { e -> AppToast.show(e.message) }))
    }

    override fun requestContractWithCode(urlID: String?, code: String?) {
        view?.showLoading()
        disposables.add(OrderRepositoryImp.getInstance()!!.signPeOrderContract2(urlID ?: "", code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { view?.hideLoading() }
                .doOnError { view?.hideLoading() }
                .subscribe({ entry ->
                    if (entry.isSuccess()) requestContract(urlID) else AppToast.show(entry.resultDesc)
                }, { e -> AppToast.show(e.message) }))
    }
}
