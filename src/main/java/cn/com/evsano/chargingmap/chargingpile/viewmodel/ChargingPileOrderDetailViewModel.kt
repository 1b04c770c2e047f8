package cn.com.evsano.chargingmap.chargingpile.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.chargingpile.data.api.PEApi
import cn.com.evsano.chargingpile.data.model.ChargingOrder
import io.reactivex.disposables.Disposable

/** A charging order and the one-line summary the detail page shows of it. */
class ChargingPileOrderDetailViewModel : ViewModel() {
    val order = MutableLiveData<ChargingOrder>()
    val summary = MutableLiveData<String>()
    private var disposable: Disposable? = null

    fun load(orderId: String) {
        disposable?.dispose()
        disposable = PEApi.getOrderInfo(orderId)
                .compose(Rx2Helper.ioMain())
                .compose(Rx2Helper.filterResult())
                .subscribe({ order.value = it }, { summary.value = "订单加载失败" })
    }

    fun onOrderChanged() {
        val current = order.value ?: return
        summary.value = "${current.mGroupName ?: ""} ${current.consumePower ?: "0"}度 " +
                "${current.mActualPrice ?: "--"}元 ${current.mPayStatusDesc ?: ""}".trim()
    }

    override fun onCleared() {
        disposable?.dispose()
    }
}
