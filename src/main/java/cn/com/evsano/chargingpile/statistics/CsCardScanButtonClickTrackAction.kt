/*
 * Describes the charging-station card scan-button click event. Its name is a constant. Its
 * parameters are eleven fields of a ResourceCardEvent, copied into a string map under fixed keys,
 * which is the same key set as the back-click event.
 */
package cn.com.evsano.chargingpile.statistics

import android.content.Context

import cn.com.evsano.chargingmap.statistics.ResourceCardEvent

import java.util.HashMap

class CsCardScanButtonClickTrackAction(
    private val resourceCardEvent: ResourceCardEvent?,
    private var context: Context?,
    trackContext: Context?
) : TrackAction(trackContext) {
    override fun getEventName(): String {
        return "cscardscanbuttonclick"
    }

    override fun getEventParams(): HashMap<String, String?> {
        var cardScanClickParam = HashMap<String,String?>()
        cardScanClickParam.apply {
            // When the event is null the map stays empty. A present event contributes every key,
            // even when a field is null.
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
                put("sceneInfo",it.sceneInfo)
                put("poi_tag",it.poiTag)

            }
        }
        return cardScanClickParam
    }
}
