/*
 * Describes the map-page swap-in click event. Twenty fields of a ResourceEvent are copied into a
 * string map under fixed keys, and the event name is a constant. All but one of these fields are
 * stored as they are. The scannable flag is first passed through formatScannable.
 */
package cn.com.evsano.chargingpile.statistics

import android.content.Context

import cn.com.evsano.chargingmap.statistics.ResourceEvent
import cn.com.evsano.chargingmap.statistics.formatScannable

import java.util.HashMap

class MapPageSwappinClickTrackAction(private val resourceEvent: ResourceEvent?, private var context: Context?, trackContext: Context?) : TrackAction(trackContext) {
    override fun getEventName(): String {
        return "mappageswappinclick"
    }

    override fun getEventParams(): HashMap<String, String?> {
        var eventParam = HashMap<String,String?>()
        eventParam.apply {
            // A null ResourceEvent leaves the map empty. Otherwise every listed key is put, and
            // null fields become null values.
            resourceEvent?.let {
                put("resourcesid",it.resourcesId)
                put("isvisitorpoints",it.isVisitorPoints)
                put("recallgps",it.recallGps)
                put("isinrecall",it.isInRecall)
                put("recscene",it.recScene)
                put("sortmodel",it.sortModel)
                put("sort",it.sort)
                put("distance",it.distance)
                put("recreasons",it.recReasons)
                put("totalbattery",it.totalBattery)
                put("freebattery",it.freeBattery)
                put("waitingnumber",it.waitingNumber)
                put("resourcelevel",it.resourceLevel)
                put("filter",it.filter)
                put("recallalgorithm",it.recallAlgorithm)
                put("sortalgorithm",it.sortAlgorithm)
                put("sceneInfo",it.sceneInfo)
                put("poi_tag",it.poiTag)
                // The key isscannable takes the formatScannable result of the scannable field, not
                // the field itself.
                put("isscannable",formatScannable(it.scannable))
                put("resourcetag",it.resourceTag)
            }
        }
        return eventParam
    }


}
