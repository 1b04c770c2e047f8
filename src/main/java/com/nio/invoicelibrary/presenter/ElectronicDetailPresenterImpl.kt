package com.nio.invoicelibrary.presenter

import cn.com.evsano.base.model.BaseModel
import com.nio.invoicelibrary.api.InvoiceApi
import com.nio.invoicelibrary.contract.DetailContract
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Loads and changes an electronic invoice for its page; a refusal shows the server's message. */
class ElectronicDetailPresenterImpl : DetailContract.DetailPresenter {
    private var view: DetailContract.DetailView? = null

    override fun onAttach(view: DetailContract.DetailView) {
        this.view = view
    }

    private fun <T> Observable<BaseModel<T>>.answer(onSuccess: (T?) -> Unit) {
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            view?.hideLoading()
            if (it.isSuccess) onSuccess(it.data) else view?.showMessage(it.message)
        }, { view?.showMessage(it.message) })
    }

    override fun loadInvoiceDetail(orderNo: String) = InvoiceApi.get().detail(orderNo).answer { view?.showInvoiceDetail(it) }

    override fun searchCompanyByTitle(title: String) =
        InvoiceApi.get().companies(title, null).answer { view?.showCompanies(it.orEmpty()) }

    override fun searchCompanyByTax(tax: String) = InvoiceApi.get().companies(null, tax).answer { view?.showTaxCompanies(it.orEmpty()) }

    override fun updateInvoice(param: Map<String, Any>) = InvoiceApi.get().update(param).answer { view?.onInvoiceModified() }
}
