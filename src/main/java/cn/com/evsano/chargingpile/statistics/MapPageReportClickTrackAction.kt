/*
 * Defines the map-page report click event, which has a fixed name and no parameters.
 */
package cn.com.evsano.chargingpile.statistics

import android.content.Context

import java.util.HashMap

class MapPageReportClickTrackAction(
    private val context: Context?,
    trackContext: Context?
) : TrackAction(trackContext) {
    override fun getEventName(): String {
        return "mappagereportclick"
    }

    override fun getEventParams(): HashMap<String, String?> {
        // A new empty map is built on each call.
        return HashMap<String, String?>()
    }


}
