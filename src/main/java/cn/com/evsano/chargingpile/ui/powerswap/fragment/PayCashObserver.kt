/*
 * Reacts to a cash payment result delivered as LiveData: it always hides the fragment's loading
 * state first, then shows the success view for a Result.Success or a failure toast for anything
 * else, including null.
 */
package cn.com.evsano.chargingpile.ui.powerswap.fragment

import androidx.lifecycle.Observer
import cn.com.evsano.chargingmap.Result
import cn.com.evsano.chargingpile.data.model.ChargingOrderPay
import cn.com.evsano.common.base.utils.ToastUtil

internal class PayCashObserver(private val fragment: PowerSwapOrderFragment) : Observer<Result<ChargingOrderPay>> {
    override fun onChanged(t: Result<ChargingOrderPay>?) {
        onPayResult(t)
    }

    private fun onPayResult(pay: Result<ChargingOrderPay>?) {
        fragment.hideLoading()
        if (pay != null && pay is Result.Success) {
            fragment.showPaySuccess(pay.data as ChargingOrderPay)
        } else {
            ToastUtil.showToast(fragment.context, PowerSwapOrderFragment.payFailedMessage())
        }
    }
}
