/*
 * Jumps to the comments: expands the card's detail panel, scrolls to the comments view, then
 * records the click for tracking.
 */
package cn.com.evsano.chargingmap.view.common

import cn.com.evsano.chargingpile.statistics.TrackActionTools
import cn.com.evsano.chargingpile.statistics.TrackEvent

internal class ChargerCommentsClickListener(private val cardView: PowerChargerCardView) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        cardView.binding.detailPanel.expand()
        cardView.binding.scrollView.smoothScrollTo(0, cardView.binding.mapResourceDetailComments.top)
        // Any exception from updating or sending the tracking data is discarded.
        try {
            cardView.updateTrackInfo()
            TrackEvent.onCommentsClick(cardView.trackInfo)
            TrackActionTools.onCommentsClick(cardView.context, cardView.trackInfo)
        }catch (e:Exception){}
    }
}
