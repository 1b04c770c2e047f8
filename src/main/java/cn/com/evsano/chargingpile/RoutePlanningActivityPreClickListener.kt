/*
 * On a throttled click, asks the map route view for the marker before currentMarker, resets the
 * activity's timer and selects that marker. If previousMarker returns the current marker, the
 * selection is cleared and the start marker's card is shown.
 */
package cn.com.evsano.chargingpile

import android.view.View
import cn.com.evsano.chargingpile.statistics.TrackEvent

class RoutePlanningActivityPreClickListener constructor(private val activity: RoutePlanningActivity) : NoDoubleClickListener() {

    override fun onSafeClick(v: View) {
        TrackEvent.trackRoutePointSwitch()

        val newMarker = (activity.mapRouteView as ChargingPileMapRouteView).previousMarker(activity.currentMarker)
        activity.resetTimer()
        if (activity.currentMarker !== newMarker) {
            activity.selectMarker(newMarker)
        } else {
            activity.clearSelection()
            activity.showCard(activity.startMarker!!)
        }
    }
}
