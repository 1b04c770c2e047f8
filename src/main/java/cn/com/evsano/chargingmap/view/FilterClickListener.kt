/*
 * On a click, records the filter entry event, asks the activity to open the filter panel, then
 * reports the click to the Sensors Data auto-track helper.
 */
package cn.com.evsano.chargingmap.view

import android.view.View
import cn.com.evsano.chargingpile.statistics.TrackActionTools
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 地图Activity点击监听
 */
class FilterClickListener(private val activity: MapActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        TrackActionTools.trackFilterEntry(activity)
        activity.openFilterPanel()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
