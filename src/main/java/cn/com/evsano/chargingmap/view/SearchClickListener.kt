/*
 * On a click that passes the no-double-click filter, records the search entry event, then opens
 * the POI search.
 */
package cn.com.evsano.chargingmap.view

import android.view.View
import cn.com.evsano.chargingpile.NoDoubleClickListener
import cn.com.evsano.chargingpile.statistics.TrackActionTools

/**
 * 地图Activity搜索点击监听
 */
class SearchClickListener(private val activity: MapActivity) : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View) {
        TrackActionTools.trackSearchEntry(activity)
        activity.openPoiSearch()
    }

}
