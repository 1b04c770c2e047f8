/*
 * Handles polled ChargingInfo by copying seedWait in and forwarding it to the listener, also
 * marking the order finished on an ended state; subscriptions join the manager's disposables.
 */
package cn.com.evsano.chargingmap.chargingpile

import android.text.TextUtils
import cn.com.evsano.chargingpile.data.model.ChargingInfo
import cn.com.evsano.data.api.rx2.ExceptionObserver
import io.reactivex.disposables.Disposable

class ChargingStatusObserver(private val manager: ChargingPileStateManagerKt) : ExceptionObserver<ChargingInfo>() {

    override fun onNext(t: ChargingInfo) {
        handleStatus(t)
    }

    fun handleStatus(chargingInfo: ChargingInfo) {
        chargingInfo.seedWait = manager.seedWait
        if (chargingInfo.workState.isEnd) {
            // An ended state with an empty order id is dropped, neither forwarded nor recorded.
            if (!TextUtils.isEmpty(chargingInfo.orderId)) {

                manager.listener?.onChargingInfo(chargingInfo)

                manager.setOrderFinished(chargingInfo.orderId, true)
            }
        } else {
            manager.listener?.onChargingInfo(chargingInfo)
        }
    }

    override fun onSubscribe(d: Disposable) {
        manager.disposables.add(d)
    }
}
