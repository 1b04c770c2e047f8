// Stand-in for the Tencent map SDK: a camera change (a new centre and/or zoom, or a box to fit with padding).
package com.tencent.tencentmap.mapsdk.maps

import android.graphics.Rect
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds

class CameraUpdate internal constructor(
    val target: LatLng?,
    val zoom: Float?,
    val bounds: LatLngBounds? = null,
    val padding: Rect? = null
)
