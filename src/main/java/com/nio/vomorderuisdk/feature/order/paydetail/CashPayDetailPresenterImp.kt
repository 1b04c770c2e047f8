package com.nio.vomorderuisdk.feature.order.paydetail

import com.nio.core.http.entry.BaseEntry
import com.nio.vomorderuisdk.data.repository.v2.OrderRepositoryImp
import com.nio.vomorderuisdk.domain.bean.CashPayDetails
import com.nio.vomuicore.base.BasePresenterMvp
import com.nio.vomuicore.http.CommonConsumer
import io.reactivex.functions.Consumer

/** Loads a payment's details and shows them. */
class CashPayDetailPresenterImp<V : CashPayDetailView<CashPayDetails>> : BasePresenterMvp<V>() {

    fun loadData(paymentNo: String) {
        addDisposable(OrderRepositoryImp.getInstance()!!.fetchCashPayDetails(paymentNo)
                .doOnSubscribe(LoadingConsumer<CashPayDetails>(this))
                .doFinally { hideLoading() }
                .subscribe(object : CommonConsumer<CashPayDetails>() {
                    override fun handleSuccess(t: CashPayDetails?) {
                        if (t != null) getMMvpView()?.showData(t)
                    }
                }, Consumer { e -> com.nio.vomuicore.utils.AppToast.show(e.message) }))
    }
}
