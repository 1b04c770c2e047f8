package com.nio.app.br.utils

import android.app.Activity
import com.nio.app.br.bean.StationLocation
import com.nio.app.br.bean.response.BrService
import com.nio.app.br.map.BatteryMapActivity

object BrMapUtils {
    /**
     * Shows the station on the battery map, whose navigation button hands it to another map app. The start point
     * (the phone's place) is left to the map app; without coordinates nothing opens.
     */
    @JvmStatic
    fun openNavigation(activity: Activity?, resourceId: String, startLng: String?, startLat: String?,
                       endLng: String?, endLat: String?, address: String?, showMap: Boolean) {
        val lat = endLat?.toDoubleOrNull() ?: return
        val lng = endLng?.toDoubleOrNull() ?: return
        activity ?: return
        BatteryServiceListBeanUtils.getInstance().setServiceList(listOf(BrService(address, address, StationLocation(lat, lng))))
        if (showMap) BatteryMapActivity.start(activity)
    }
}
