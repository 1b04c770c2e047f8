/*
 * Reacts to a parking fee deduction result by refreshing the fragment's order and telling its
 * state manager the fee is confirmed.
 */
package cn.com.evsano.chargingmap.chargingpile

import android.text.TextUtils
import android.view.View
import cn.com.evsano.chargingpile.data.model.ParkingFeeDeductResultInfo
import cn.com.evsano.chargingpile.ui.charging.ChargingParkingFeeView

class ParkingFeeListener(private val fragment: ChargingPileFragmentKt) : ChargingParkingFeeView.OnParkingFeeListener {
    override fun onDeductResult(view: View, deductResultInfo: ParkingFeeDeductResultInfo?) {
        // Nothing happens without an order id; the result info itself is never read.
        if (!TextUtils.isEmpty(fragment.orderId)) {
            fragment.refreshOrder()

            fragment.stateManagerOf?.onParkingFeeConfirmed(fragment.orderId)
        }
    }
}
