package com.nio.vomorderuisdk.feature.order.details

import com.nio.infrastructure.IBaseMvpView
import com.nio.vomorderuisdk.data.repository.v2.OrderRepositoryImp
import com.nio.vomorderuisdk.domain.bean.SalesPromotionBean
import com.niohouse.orderuisdk.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** Loads the promotions (equities) of an order before it is placed; a refusal shows its message, a failure the page's error view. */
class PreOrderEquityPresenter(view: PreOrderEquityView) {
    var mMvpView: PreOrderEquityView? = view
        private set
    private val disposables = CompositeDisposable()

    /** The screen of an order's equities (its error views come with IBaseMvpView). */
    interface PreOrderEquityView : IBaseMvpView {
        fun showPromotions(promotions: SalesPromotionBean?)
    }

    fun querySalesPromotions(orderNo: String) {
        mMvpView?.showLoading()
        disposables.add(OrderRepositoryImp.getInstance()!!.querySalesPromotions(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ entry ->
                    mMvpView?.hideLoading()
                    if (entry.isSuccess()) mMvpView?.showPromotions(entry.resultData) else mMvpView?.showPageMessage(R.id.fl_content, entry.resultDesc)
                }, SalesPromotionsErrorConsumer(this)))
    }

    fun onDetach() {
        disposables.clear()
        mMvpView = null
    }
}
