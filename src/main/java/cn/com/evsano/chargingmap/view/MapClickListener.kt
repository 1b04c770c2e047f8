/*
 * On a map tap while the drag view is open, hides the current marker, makes the selected marker
 * visible again and resets the selection. Taps do nothing when the drag view is closed or absent.
 */
package cn.com.evsano.chargingmap.view

import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 * 地图Activity地图点击监听
 */
class MapClickListener(private val activity: MapActivity) : TencentMap.OnMapClickListener {

    override fun onMapClick(latLng: LatLng) {
        if (activity.dragView() != null && activity.dragView()!!.isOpen) {
            if (activity.currentMarker() != null) {
                activity.currentMarker()?.isVisible = false
            }
            if (activity.selectedMarker() != null) {
                activity.selectedMarker()?.isVisible = true
            }
            activity.resetMapSelection()
        }
    }

}
