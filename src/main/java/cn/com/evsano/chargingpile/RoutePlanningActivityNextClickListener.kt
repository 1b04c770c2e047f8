/*
 * On a throttled click, asks the map route view for the marker after currentMarker, resets the
 * activity's timer and selects that marker. If nextMarker returns the current marker, the
 * selection is cleared and the end marker's card is shown.
 */
package cn.com.evsano.chargingpile

import android.view.View
import cn.com.evsano.chargingpile.statistics.TrackEvent

class RoutePlanningActivityNextClickListener constructor(private val activity: RoutePlanningActivity) : NoDoubleClickListener() {

    override fun onSafeClick(v: View) {
        TrackEvent.trackRoutePointSwitch()

        val newMarker = (activity.mapRouteView as ChargingPileMapRouteView).nextMarker(activity.currentMarker)
        activity.resetTimer()
        if (activity.currentMarker !== newMarker) {
            activity.selectMarker(newMarker)
        } else {
            activity.clearSelection()
            activity.showCard(activity.endMarker!!)
        }
    }
}
