/*
 * Handles one order detail fetch in the payment status poll, registering its subscription with the
 * fragment for later disposal and passing each loaded detail to handleOrderDetail.
 */
package cn.com.evsano.chargingpile.ui.powerswap.fragment

import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.chargingpile.data.model.PowerSwapOrderDetail
import cn.com.evsano.data.api.rx2.ConsumerObserver
import io.reactivex.disposables.Disposable

class PayStatusPollObserver(private val fragment: PowerSwapOrderFragment, private val orderId: String) : ConsumerObserver<PowerSwapOrderDetail>() {
    override fun onSubscribe(d: Disposable) {
        fragment.addDisposable(d)
    }

    override fun onNext(t: PowerSwapOrderDetail) {
        onDetailLoaded(t)
    }

    override fun onError(code: Int, resultCode: String, message: String, model: BaseModel<*>?) {
        // On a service error the current poll is stopped and a fresh poll timer is started for the
        // same order id, so polling goes on after a failure.
        fragment.stopPolling()
        fragment.startCheckPayStatusPollTimer(orderId)
    }

    private fun onDetailLoaded(orderDetail: PowerSwapOrderDetail) {
        fragment.handleOrderDetail(orderDetail)
    }
}
