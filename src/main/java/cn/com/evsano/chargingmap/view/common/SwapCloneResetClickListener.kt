/*
 * Collapses the clone card's layout, then after 300 ms asks the listener to reset.
 */
package cn.com.evsano.chargingmap.view.common

internal class SwapCloneResetClickListener(private val cardView: PowerSwapCloneCardView) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        cardView.mBinding.cardLayout.collapse()
        // The listener is read when the delayed callback runs, not at click time.
        cardView.postDelayed({
            cardView.mListener?.onReset()
        }, 300L)
    }
}
