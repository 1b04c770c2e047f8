/*
 * Routes the Rx result of a power swap payment to the fragment: an emitted payment shows success
 * only when it carries a pay number, while both error paths hide the loading view and show the
 * error message.
 */
package cn.com.evsano.chargingpile.ui.powerswap.fragment

import android.view.View
import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.chargingpile.data.model.ChargingOrderPay
import cn.com.evsano.data.api.rx2.ExceptionObserver

class PayPowerSwapObserver(private val fragment: PowerSwapOrderFragment) : ExceptionObserver<ChargingOrderPay>() {
    override fun onNext(pay: ChargingOrderPay) {
        onPaySuccess(pay)
    }

    private fun onPaySuccess(pay: ChargingOrderPay) {
        // The complete action is cleared before the pay number check, so it is reset even when no
        // success view is shown.
        fragment.setCompleteAction(null)
        if (pay.pay_no != null) {
            fragment.showPaySuccess(pay)
        }
    }

    override fun onOtherError(e: Throwable) {
        super.onOtherError(e)
        fragment.loadingView?.let {
            it.visibility = View.GONE
        }
        fragment.showPayError(e.message)
    }

    override fun onServiceError(errorCode: Int, resultCode: String, message: String, model: BaseModel<*>?) {
        super.onServiceError(errorCode, resultCode, message, model)
        fragment.loadingView?.let {
            it.visibility = View.GONE
        }
        fragment.showPayError(message)
    }
}
