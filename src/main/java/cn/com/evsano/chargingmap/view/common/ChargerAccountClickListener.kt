/*
 * Handles the charger card's action button: it stops when AccountManager reports a login is
 * needed, otherwise hands the card's current resource to its listener and then records the click.
 */
package cn.com.evsano.chargingmap.view.common

import android.view.View
import cn.com.evsano.account.AccountManager
import cn.com.evsano.chargingpile.statistics.TrackActionTools
import cn.com.evsano.chargingpile.statistics.TrackEvent

internal class ChargerAccountClickListener(private val cardView: PowerChargerCardView) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (AccountManager.getInstance().needLogin(cardView.context)) {
            return
        }
        cardView.mListener?.onActionClick(cardView.currentResource)
        // Tracking runs only after the action is delivered, and any exception from it is
        // discarded.
        try {
            cardView.updateTrackInfo()
            TrackEvent.onActionClick(cardView.trackInfo)
            TrackActionTools.onActionClick(cardView.context, cardView.trackInfo)
        }catch (e:Exception){}
    }
}
