// Stand-in for the Tencent map SDK: the points and look of a line to draw.
package com.tencent.tencentmap.mapsdk.maps.model

class PolylineOptions {
    val points = mutableListOf<LatLng>()
    var color = 0
        private set
    var width = 0f
        private set
    var lineType = 0
        private set

    fun setLatLngs(latLngs: List<LatLng>?) {
        points.clear()
        latLngs?.let { points.addAll(it) }
    }

    fun setLineType(type: Int) {
        lineType = type
    }

    fun color(color: Int): PolylineOptions = apply { this.color = color }
    fun width(width: Float): PolylineOptions = apply { this.width = width }
}
