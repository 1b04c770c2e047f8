package com.nio.vomorderuisdk.feature.order.details.cardetail

import com.nio.infrastructure.IBaseMvpView
import com.nio.vomorderuisdk.data.repository.v2.OrderRepositoryImp
import com.nio.vomorderuisdk.feature.contract.ServiceContractActivity
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.ContractInfo
import com.nio.vomuicore.base.BasePresenterMvp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/** Loads an order's contracts for the "more" page, and opens a signed one. */
class CarMorePresenter : BasePresenterMvp<ICarMoreManager.IVCarMore>() {

    fun getData(orderNo: String?) {
        val infos = ArrayList<ContractInfo>()
        addDisposable(OrderRepositoryImp.getInstance()!!.fetchContractInfos(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doFinally { hideLoading() }
                .subscribe(`CarMorePresenter$1`(this, infos), Consumer { getMMvpView()?.setData(infos) }))
    }

    fun previewContract(contractInfo: ContractInfo?, orderNo: String?) {
        val view = getMMvpView() ?: return
        ServiceContractActivity.instance(view.getContext(), contractInfo?.contractNo)
        view.setLoading(false)
    }

    companion object {
        @JvmStatic
        fun `_access$000`(presenter: CarMorePresenter): IBaseMvpView? = presenter.getMMvpView()
    }
}
