/*
 * Passes the holder's view and its fee's deduction note to ChargingParkingFeeView.showDeductNote
 * when onNoDoubleClick fires.
 */
package cn.com.evsano.chargingpile.ui.charging

import android.view.View
import cn.com.evsano.chargingpile.NoDoubleClickListener

class DescTextNoDoubleClickListener(private val holder: DescTextHolder) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View) {
        ChargingParkingFeeView.showDeductNote(holder.view, holder.fee.deductNote)
    }
}
