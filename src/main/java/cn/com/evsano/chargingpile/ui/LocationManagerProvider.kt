/*
 * Returns the TencentLocationManager that getInstance gives for the activity, setting its
 * coordinate type to GCJ-02 on each call before returning it.
 */
package cn.com.evsano.chargingpile.ui

import com.tencent.map.geolocation.TencentLocationManager

class LocationManagerProvider(private val activity: LocationSelectionActivity):() -> TencentLocationManager {
    override fun invoke(): TencentLocationManager {
        val locationManager =
            TencentLocationManager.getInstance(activity)
        locationManager.coordinateType = TencentLocationManager.COORDINATE_TYPE_GCJ02
        return locationManager
    }
}
