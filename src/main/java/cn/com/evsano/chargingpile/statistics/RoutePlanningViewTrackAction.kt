/*
 * Describes the route-planning view event. Selected entries of a planning parameter map are
 * renamed to reporting keys and converted with toString. For example, soc becomes power_at_start
 * and tactics becomes route_preference.
 */
package cn.com.evsano.chargingpile.statistics

import android.content.Context

import java.util.HashMap

class RoutePlanningViewTrackAction(
    private val params: Map<String, Any?>?,
    private val context: Context?,
    trackContext: Context?) : TrackAction(trackContext) {
    override fun getEventName(): String {
        return "routeplanningview"
    }

    override fun getEventParams(): HashMap<String, String?> {
        var events = HashMap<String,String?>()
        // A null params map gives an empty map. A missing or null entry is stored as null under
        // its reporting key.
        params?.let {
            events["departure"] = it["departure"]?.toString()
            events["terminal"] = it["terminal"]?.toString()
            events["arrivalList"] = it["arrivalList"]?.toString()
            events["power_at_start"] = it["soc"]?.toString()
            events["route_preference"] = it["tactics"]?.toString()
            events["resource_type"] = it["csChargerTypeOption"]?.toString()
            events["power_higher_than"] = it["spareSoc"]?.toString()
            events["charge_to"] = it["targetSoc"]?.toString()
            events["full_battery"] = it["batteryCap"]?.toString()
            events["comsump_per_100km"] = it["avgKiloEnergy"]?.toString()
            events["is_keep_mychoice"]=it["is_keep_mychoice"]?.toString()
            events["isreturn"]=it["isreturn"]?.toString()?:null
        }
        return events
    }
}
