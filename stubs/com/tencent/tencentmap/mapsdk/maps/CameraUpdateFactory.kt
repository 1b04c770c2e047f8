// Stand-in for the Tencent map SDK: makes camera changes.
package com.tencent.tencentmap.mapsdk.maps

import android.graphics.Rect
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLng(latLng: LatLng): CameraUpdate = CameraUpdate(latLng, null)

    @JvmStatic
    fun newLatLngZoom(latLng: LatLng?, zoom: Float): CameraUpdate = CameraUpdate(latLng, zoom)

    @JvmStatic
    fun newLatLngBoundsRect(bounds: LatLngBounds, left: Int, right: Int, top: Int, bottom: Int): CameraUpdate =
        CameraUpdate(bounds.getCenter(), null, bounds, Rect(left, top, right, bottom))
}
