/*
 * Describes the charging-station card feedback-click event. Nine ResourceCardEvent fields are
 * copied into a string map under fixed keys, with the event name held as a constant. Unlike the
 * back and scan-button clicks, this map has no sceneInfo or poi_tag.
 */
package cn.com.evsano.chargingpile.statistics

import android.content.Context

import cn.com.evsano.chargingmap.statistics.ResourceCardEvent

import java.util.HashMap

class CsCardFeedbackClickTrackAction(
    private val resourceCardEvent: ResourceCardEvent?,
    private val context: Context?,
    trackContext: Context?
) : TrackAction(trackContext) {
    override fun getEventName(): String {
        return "cscardfeedbackclick"
    }

    override fun getEventParams(): HashMap<String, String?> {
        var cardFeedbackClickParam = HashMap<String,String?>()
        cardFeedbackClickParam.apply {
            // A null event yields an empty map. Null fields are still put as null values.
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
            }
        }
        return cardFeedbackClickParam
    }
}
