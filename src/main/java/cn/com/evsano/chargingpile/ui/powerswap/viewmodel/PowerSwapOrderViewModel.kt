package cn.com.evsano.chargingpile.ui.powerswap.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.chargingmap.Result
import cn.com.evsano.chargingpile.data.api.PEApi
import cn.com.evsano.chargingpile.data.model.ChargingOrderPay
import cn.com.evsano.chargingpile.data.model.PowerSwapOrderDetail
import cn.com.evsano.chargingpile.ui.powerswap.viewdata.SwapOrderUIData
import io.reactivex.disposables.CompositeDisposable

/** The order screen's order, its stage, and the cashier's answer to a payment (with the pay info shown). */
class PowerSwapOrderViewModel : ViewModel() {
    val orderUIData = MutableLiveData<SwapOrderUIData>()
    private val cashPay = MutableLiveData<Result<ChargingOrderPay>>()
    private val disposables = CompositeDisposable()

    /** The last payment's info; an unanswered payment shows an empty one. */
    val payInfo: LiveData<Result.Success<ChargingOrderPay>> = Transformations.map(cashPay, PayInfoSuccessMapper)

    fun setOrder(detail: PowerSwapOrderDetail) {
        orderUIData.value = SwapOrderUIData.of(detail)
    }

    /** Pays through the cashier; the answer comes as a Result. */
    fun cashPay(payNo: String?): LiveData<Result<ChargingOrderPay>> {
        PEApi.cashierPay(payNo)
            .compose(Rx2Helper.ioMain())
            .compose(Rx2Helper.filterResult())
            .subscribe({ cashPay.value = Result.Success(it) }, { cashPay.value = Result.Error(Exception(it.message)) })
            .also { disposables.add(it) }
        return cashPay
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
