/*
 * Builds the parameters for an exposure of one item in a resource list. It combines a
 * RecommendResource, its list index, optional recall information and a sort model. Each value is
 * turned into a string, and most absent values are replaced with an empty string.
 */
package cn.com.evsano.chargingpile.statistics

import android.content.Context

import cn.com.evsano.chargingmap.service.model.RecallInfo
import cn.com.evsano.chargingmap.service.model.RecommendResource
import cn.com.evsano.chargingmap.service.model.ResourceType

import java.util.HashMap

class ResourceListsExpoTrackAction(
    private val resource: RecommendResource?,
    private val index: Int,
    private val recallInfo: RecallInfo?,
    private val sortModel: String?,
    private val context: Context?,
    trackContext :Context?)
    : TrackAction(trackContext) {
    override fun getEventName(): String {
        return "resourcelistsexpo"
    }

    override fun getEventParams(): HashMap<String, String?> {
        var eventParam = HashMap<String,String?>()
        resource?.let {
            // A recommended resource maps to "0" and any other to "1". For example, a
            // non-recommended item at index 3 gets position "1-3".
            val isRecommended = if (it.getIsrecommend()) {
                "0"
            } else {
                "1"
            }
            // Position is "<0 if recommended, else 1>-<index>"
            val position = isRecommended + "-" + index.toString()
            // Only CHARGE_STATION gives "charge". Every other type, FAKEPOWER_SWAP included, gives
            // "swap".
            var resourceType = if (it.getType() == ResourceType.CHARGE_STATION) {
                "charge"
            } else {
                "swap"
            }
            // The recall point is written as "latitude,longitude" from the modified-param map. A
            // missing key leaves its half blank, so a map holding only latitude 31.2 gives
            // "31.2,". A missing recallInfo or map gives "".
            val recallGps = recallInfo?.getModifiedParam()?.let {
                "" + (it["latitude"] ?: "") + "," + (it["longitude"] ?: "")

            } ?: ""
            // The filter comes from the filterConditionForLocal entry, and an absent entry gives
            // "".
            val filter: String = recallInfo?.getModifiedParam()?.get("filterConditionForLocal")?.toString() ?: ""

            // This event uses the key resourceid, while the other events use resourcesid.
            eventParam["resourceid"] = it.getId()
            eventParam.put("position", position)

            eventParam.put("resourcetype", resourceType)
            // Only the FAKEPOWER_SWAP type maps to "0". Every other type maps to "1".
            eventParam.put("isvisitorpoints", if (it.getType() == ResourceType.FAKEPOWER_SWAP)  "0" else  "1")
            eventParam.put("recallgps", recallGps)
            eventParam.put("recallpoiname", recallInfo?.getRecallAddress() ?: "")
            // isinrecall is always "1" for this event.
            eventParam.put("isinrecall", "1")
            eventParam.put("recscene", recallInfo?.getScene()?.getSceneStr())
            eventParam.put("sortmodel", sortModel ?: "")
            eventParam.put("distance", it.getDistance()?.toString() ?: "")
            eventParam.put("recreasons", it.getRecommendReasonTag() ?: "")
            // The elvis binds only to the else branch. A charge station reports its charger total,
            // while other types report their swap battery total or "".
            eventParam.put("totalresource", if (it.isChargeStation()) it.getChargerTotalNumber().toString() else it.getSwapTotalBattery()?.toString() ?: "")
            // This value has no empty-string fallback, so a null free count or battery count is
            // stored as null.
            eventParam.put("availablesource", if (it.isChargeStation()) it.getFreeNumber()?.toString() else it.getSwapFreeBattery()?.toString())
            eventParam.put("waitingnumber", it.getSwapWaitCount()?.toString() ?: "")
            eventParam.put("resourcelevel", it.getRecommendationLevel().getLevel() ?: "")
            eventParam.put("filter", filter)
            eventParam.put("price", it.getCurrentFee()?.toString() ?: "")
        }
        // A null resource gives an empty map.
        return eventParam
    }
}
