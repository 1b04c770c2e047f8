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

    var colors: IntArray? = null
        private set
    var arrowTexture: BitmapDescriptor? = null
        private set

    fun addAll(latLngs: List<LatLng>): PolylineOptions = apply { points.addAll(latLngs) }
    fun arrow(arrow: Boolean): PolylineOptions = this
    fun arrowSpacing(spacing: Int): PolylineOptions = this
    fun arrowTexture(texture: BitmapDescriptor?): PolylineOptions = apply { arrowTexture = texture }

    /** A colour per stretch: colors[i] from point indexes[i] on. */
    fun colors(colors: IntArray, indexes: IntArray): PolylineOptions = apply { this.colors = colors }
    fun color(color: Int): PolylineOptions = apply { this.color = color }
    fun width(width: Float): PolylineOptions = apply { this.width = width }
}
