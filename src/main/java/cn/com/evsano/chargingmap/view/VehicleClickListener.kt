/*
 * On a click, asks the activity to open the vehicle settings and then reports the click to the
 * Sensors Data tracking helper.
 */
package cn.com.evsano.chargingmap.view

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 地图Activity车型点击监听
 */
class VehicleClickListener(private val activity: MapActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.openVehicleSettings()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
