package com.nio.vomorderuisdk.feature.order.details.cardetail

import com.nio.vomorderuisdk.data.repository.v2.OrderRepositoryImp
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.CarDetailBean
import com.nio.vomuicore.base.BasePresenterMvp
import com.nio.vomuicore.utils.AppToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/** Loads a car order's detail and hands the page its cards, then the fellow owners of its car type and city. */
class CarDetailPresenter : BasePresenterMvp<IVSecondCar>() {
    private val model = CarDetailModel()

    fun requireData(orderNo: String?) {
        val view = getMMvpView() ?: return
        model.setContext(view.context)
        addDisposable(OrderRepositoryImp.getInstance()!!.fetchCarDetail(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(`CarDetailPresenter$$Lambda$0`(this))
                .doFinally { getMMvpView()?.hideRefresh() }
                .subscribe({ entry ->
                    val bean = entry.resultData
                    if (entry.isSuccess() && bean != null) show(bean) else AppToast.show(entry.resultDesc)
                }, { e -> AppToast.show(e.message) }))
    }

    private fun show(bean: CarDetailBean) {
        val view = getMMvpView() ?: return
        view.showData(bean)
        view.showTopView(model.getCarTopModel(bean))
        view.setPurchaseDetailData(bean.priceInfo)
        view.setPaymentDetailData(bean.billingInfo, bean.billInfo)
        view.updateSubTitleText(bean.baseInfo?.subTitle)
        addDisposable(OrderRepositoryImp.getInstance()!!.fetchFellowAll(bean.baseInfo?.orderNo, null,
                bean.vehicleInfo?.carType, bean.registrationCity?.cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ entry -> entry.resultData?.let { getMMvpView()?.showFellow(it) } }, { }))
    }

    fun getModel(): CarDetailModel = model

    fun onRequireDataSubscribe(disposable: Disposable) {
        getMMvpView()?.showRefresh()
    }
}
