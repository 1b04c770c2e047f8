/*
 * Handles a tap on the map card by logging an analytics event and parsing the activity's cached
 * coordinate into a map position. It then hands the position and the card to the activity, and
 * also requests resources for cards of type PowerSwap or PS.
 */
package cn.com.evsano.chargingmap.view

import android.view.View
import cn.com.evsano.account.base.views.NoDoubleClickListener
import cn.com.evsano.chargingpile.data.api.SimpleMapCardData
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 * 地图Activity拖拽视图点击监听
 */
class DragViewClickListener(private val activity: MapActivity) : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View) {
        val cardData: SimpleMapCardData? = activity.cardView()!!.data
        if (cardData == null) {
            return
        }
        // An Int tag of 2 selects the detail events; any other tag, or no tag, counts as a plain
        // card tap.
        if (v.tag != null && v.tag is Int && (v.tag as Int) == 2) {
            //埋点
            if (cardData.type == "ChargeStation" || cardData.type == "CS") {
                cn.com.evsano.chargingpile.statistics.TrackEvent.trackStationCardDetail()
            } else {
                cn.com.evsano.chargingpile.statistics.TrackEvent.trackOtherCardDetail()
            }
        } else {
            //埋点
            if (cardData.type == "ChargeStation" || cardData.type == "CS") {
                cn.com.evsano.chargingpile.statistics.TrackEvent.trackStationCardTap()
            } else {
                cn.com.evsano.chargingpile.statistics.TrackEvent.trackOtherCardTap()
            }
        }
        // Clearing the tag makes the next click count as a plain tap unless the tag is set again.
        v.tag = null
        // The cache holds "longitude,latitude", so "121.47,31.23" becomes LatLng(31.23, 121.47). A
        // null cache passes null on, while a bad number or a missing part ends the click without
        // calling the activity.
        val endLatLng: LatLng? = try {
            activity.cachedCoordinate()?.split(",")?.toTypedArray()?.let {
                LatLng(it[1].toDouble(), it[0].toDouble())
            }
        } catch (ex: Exception) {
            return
        }
        activity.onCardClick(endLatLng, cardData)
        if ("PowerSwap" == cardData.type || "PS" == cardData.type) {
            activity.resourceRequestManager()!!
                    .requestResource(cardData.id, "PS")
        }
    }

}
