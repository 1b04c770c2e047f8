/*
 * Handles the swap card's action button: once the login check passes, it hands the current
 * resource to the listener, calls refreshNavBack, and sends tracking.
 */
package cn.com.evsano.chargingmap.view.common

import android.view.View
import cn.com.evsano.account.AccountManager
import cn.com.evsano.chargingpile.statistics.TrackActionTools
import cn.com.evsano.chargingpile.statistics.TrackEvent

internal class SwapCardAccountClickListener(private val cardView: PowerSwapCardView) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (AccountManager.getInstance().needLogin(cardView.context)) {
            return
        }
        cardView.mListener?.onActionClick(cardView.currentResource)
        cardView.refreshNavBack()
        // Tracking here uses trackInfo without calling updateTrackInfo and is not wrapped in a try
        // block.
        TrackEvent.onActionClick(cardView.trackInfo)
        TrackActionTools.onActionClick(cardView.context, cardView.trackInfo)
    }
}
