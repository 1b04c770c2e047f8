/*
 * Describes the charging-station card back-click event. The event name is a constant. The
 * parameters are copied from a ResourceCardEvent into a string map under fixed lowercase keys.
 * Both overrides are supplied to TrackAction, which is built from trackContext.
 */
package cn.com.evsano.chargingpile.statistics

import android.content.Context

import cn.com.evsano.chargingmap.statistics.ResourceCardEvent

import java.util.HashMap

class CsCardBackClickTrackAction(
    private val resourceCardEvent: ResourceCardEvent?,
    private val context: Context?,
    trackContext: Context?
) : TrackAction(trackContext) {
    override fun getEventName(): String {
        return "cscardbackclick"
    }

    override fun getEventParams(): HashMap<String, String?> {
        var eventParam = HashMap<String, String?>()
        eventParam.apply {
            // With a null event nothing is put and an empty map is returned. Null fields of a
            // present event are stored as null values under their keys.
            resourceCardEvent?.let {
                put("sourcepage",it.sourcePage)
                put("resourcesid",it.resourcesId)
                put("cscardmodel",it.csCardModel)
                put("sortmodel",it.sortModel)
                put("sort",it.sort)
                put("distance",it.distance)
                put("recreasons",it.recReasons)
                put("recallalgorithm",it.recallAlgorithm)
                put("sortalgorithm",it.sortAlgorithm)
                // The sceneInfo and poi_tag keys break the all-lowercase pattern and are used
                // exactly as written.
                put("sceneInfo",it.sceneInfo)
                put("poi_tag",it.poiTag)
            }
        }
        return eventParam
    }
}
