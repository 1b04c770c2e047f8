/*
 * Camera animation callback that, on finish, asks the map projection for the screen location of
 * the stored position. It does nothing if the map or projection is null, and ignores cancellation.
 */
package cn.com.evsano.chargingmap.view

import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 * 地图Activity位置相机回调
 */
class LocationCameraCallback(private val activity: MapActivity,
                          private val latLng: LatLng) : TencentMap.CancelableCallback {

    override fun onFinish() {
        activity.tencentMap()?.projection?.toScreenLocation(latLng)
    }

    override fun onCancel() {
    }

}
