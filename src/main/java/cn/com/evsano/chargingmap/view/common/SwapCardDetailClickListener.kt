/*
 * Delegates a click to the swap card's resultBeforeClick method and does nothing else.
 */
package cn.com.evsano.chargingmap.view.common

import android.view.View

internal class SwapCardDetailClickListener(private val cardView: PowerSwapCardView) : View.OnClickListener {
    override fun onClick(view: View?) {
        cardView.resultBeforeClick()
    }

}
