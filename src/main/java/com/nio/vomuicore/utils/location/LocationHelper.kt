package com.nio.vomuicore.utils.location

import android.app.Activity
import com.tencent.map.geolocation.TencentLocationManager

/** One position fix for a screen, from the location SDK (GCJ-02); nothing is told while the phone has none. */
class LocationHelper private constructor() {
    fun startLocation(activity: Activity, listener: INioLocationListener) {
        val manager = TencentLocationManager.getInstance(activity)
        manager.coordinateType = TencentLocationManager.COORDINATE_TYPE_GCJ02
        manager.getLastKnownLocation()?.let { listener.onLocated(it.latitude, it.longitude, it.city, it.address) }
    }

    companion object {
        private val instance = LocationHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
