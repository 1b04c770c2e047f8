// Stand-in for the Tencent map SDK: turns points into screen pixels and back, for the map's camera and size
// (a flat projection: 256 px per 360 degrees at zoom 0, doubling per zoom level).
package com.tencent.tencentmap.mapsdk.maps

import android.graphics.Point
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

class Projection internal constructor(private val map: TencentMap) {
    private fun scale(): Double = 256.0 * Math.pow(2.0, map.zoom.toDouble()) / 360.0

    fun toScreenLocation(latLng: LatLng): Point {
        val s = scale()
        val x = map.width * map.centerX + (latLng.longitude - map.target.longitude) * s
        val y = map.height * map.centerY - (latLng.latitude - map.target.latitude) * s
        return Point(Math.round(x).toInt(), Math.round(y).toInt())
    }

    fun fromScreenLocation(point: Point): LatLng {
        val s = scale()
        return LatLng(
            map.target.latitude - (point.y - map.height * map.centerY) / s,
            map.target.longitude + (point.x - map.width * map.centerX) / s
        )
    }
}
