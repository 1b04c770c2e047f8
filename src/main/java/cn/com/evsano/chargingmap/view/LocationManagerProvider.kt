/*
 * Supplies the activity's Tencent location manager, set to GCJ-02 coordinates before it is
 * returned.
 */
package cn.com.evsano.chargingmap.view

import com.tencent.map.geolocation.TencentLocationManager

internal class LocationManagerProvider(private val activity: ChargerStationInfoListActivity) : () -> TencentLocationManager {
    override fun invoke(): TencentLocationManager {
        val locationManger = TencentLocationManager.getInstance(activity)
        locationManger.coordinateType = TencentLocationManager.COORDINATE_TYPE_GCJ02
        return locationManger
    }
}
