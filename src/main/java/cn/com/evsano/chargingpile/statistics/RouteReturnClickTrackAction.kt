/*
 * Defines the route return click event, which has a fixed name and carries no parameters.
 */
package cn.com.evsano.chargingpile.statistics

import android.content.Context

import java.util.HashMap

class RouteReturnClickTrackAction(
    private val context: Context?,
    trackContext: Context?
) : TrackAction(trackContext) {
    override fun getEventName(): String {
        return "routereturnclick"
    }


    override fun getEventParams(): HashMap<String, String?> {
        // Each call returns a freshly created empty map.
        return HashMap<String, String?>()
    }


}
