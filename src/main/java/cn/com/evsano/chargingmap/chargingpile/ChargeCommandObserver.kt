/*
 * Handles pile state returned after a charge command: each ChargingInfo gets the manager's
 * seedWait and goes to the listener, then updates the manager's start and order state. Unexpected
 * errors reset the manager, clearing every subscription registered in onSubscribe; service errors
 * show the detail and are forwarded.
 */
package cn.com.evsano.chargingmap.chargingpile

import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.chargingpile.data.model.ChargingInfo
import cn.com.evsano.data.api.rx2.ExceptionObserver
import io.reactivex.disposables.Disposable

class ChargeCommandObserver(private val manager: ChargingPileStateManagerKt) : ExceptionObserver<ChargingInfo>() {

    override fun onNext(t: ChargingInfo) {
        handleChargeInfo(t)

    }

    fun handleChargeInfo(chargingInfo: ChargingInfo) {

        chargingInfo.seedWait = manager.seedWait
        manager.listener?.onChargingInfo(chargingInfo)

        // Branches run in order, so an ended state wins even if also started, and an ended state
        // without an order id is forwarded but changes nothing.
        if (chargingInfo.workState.isEnd) {
            val endedOrderId = chargingInfo.orderId
            endedOrderId?.let {
                manager.setOrderFinished(it, true)
                manager.listener?.onOrderFinished()
            }
        } else if (manager.isStartRequested() && !chargingInfo.workState.isStarted) {
            manager.listener?.showMessage("启动充电失败，桩状态异常。请扫码重新尝试!")
        } else if (chargingInfo.workState.isStarted || chargingInfo.workState.isStopped) {
            // isStopped is passed as the hint flag; for example, stopped and not started clears
            // the start flag, flips the toggle text and hides loading.
            manager.updateChargeState(chargingInfo.workState.isStarted, chargingInfo.workState.isStopped)
            manager.recordOrderId(chargingInfo.orderId)
        }
    }

    override fun onOtherError(e: Throwable?) {
        manager.hideLoading()
        manager.resetState()
    }

    override fun onServiceError(code: Int, message: String?, detail: String?, model: BaseModel<*>?) {
        manager.hideLoading()
        manager.showError(detail)
        manager.listener?.onServiceError(code, message, detail, model)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
        manager.disposables.add(d)
    }
}
