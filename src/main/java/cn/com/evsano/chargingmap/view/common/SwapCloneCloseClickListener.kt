/*
 * Forwards a close click on the clone card to its listener, if set.
 */
package cn.com.evsano.chargingmap.view.common

internal class SwapCloneCloseClickListener(private val cardView: PowerSwapCloneCardView) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        cardView.mListener?.onClose()
    }
}
