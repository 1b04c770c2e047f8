/*
 * Steps selection back to the marker before currentMarker on a throttled click. If previousMarker
 * returns the current marker, the selection is cleared and the start marker's card is shown.
 * Unlike the other previous-marker listener, it does not reset the activity's timer.
 */
package cn.com.evsano.chargingpile

import android.view.View
import cn.com.evsano.chargingpile.statistics.TrackEvent

class RoutePlanningActivityShowCardPreClickListener constructor(private val activity: RoutePlanningActivity) : NoDoubleClickListener() {

    override fun onSafeClick(v: View) {
        TrackEvent.trackRoutePointSwitch()

        val newMarker = (activity.mapRouteView as ChargingPileMapRouteView).previousMarker(activity.currentMarker)
        if (activity.currentMarker !== newMarker) {
            activity.selectMarker(newMarker)
        } else {
            activity.clearSelection()
            activity.showCard(activity.startMarker!!)
        }
    }

}
