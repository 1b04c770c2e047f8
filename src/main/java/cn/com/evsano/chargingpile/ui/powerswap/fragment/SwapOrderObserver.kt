/*
 * Switches the order fragment's view on each SwapOrderUIData status: swapping shows the order UI,
 * waiting for payment shows the payment detail, and completed shows the completed detail.
 */
package cn.com.evsano.chargingpile.ui.powerswap.fragment

import androidx.lifecycle.Observer
import cn.com.evsano.chargingpile.ui.powerswap.viewdata.SwapOrderUIData
import cn.com.evsano.chargingpile.ui.powerswap.viewdata.SwapOrderUIData.SwapOrderStatus

internal class SwapOrderObserver(private val fragment: PowerSwapOrderFragment) : Observer<SwapOrderUIData> {
    override fun onChanged(t: SwapOrderUIData) {
        handleOrderUIData(t)
    }

    private fun handleOrderUIData(data: SwapOrderUIData) {
        // Any other status leaves the current view unchanged.
        when (data.status) {
            SwapOrderStatus.SWAPING -> fragment.showOrderUI(data)
            SwapOrderStatus.WAIT_PAY -> fragment.showPaymentDetail(data.orderDetail, data)
            SwapOrderStatus.COMPLETED -> fragment.showCompletedDetail(data.orderDetail, data)
            else -> {
            }
        }
    }
}
