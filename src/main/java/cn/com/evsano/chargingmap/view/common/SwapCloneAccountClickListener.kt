/*
 * Passes the clone card's current resource to its listener once AccountManager reports no login is
 * needed; it sends no tracking.
 */
package cn.com.evsano.chargingmap.view.common

internal class SwapCloneAccountClickListener(private val cardView: PowerSwapCloneCardView) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        if (cn.com.evsano.account.AccountManager.getInstance().needLogin(cardView.context)) {
            return
        }
        cardView.mListener?.onActionClick(cardView.currentResource)
    }
}
