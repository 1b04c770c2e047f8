package cn.com.evsano.chargingmap.view.common

import android.view.View

internal class SwapCardCloseRunnable(private val cardView: PowerSwapCardView) : Runnable {
    override fun run() {
        // The card is hidden before onClose is called, so listeners see it gone.
        cardView.visibility = View.GONE
        cardView.mListener?.onClose()
    }

}
