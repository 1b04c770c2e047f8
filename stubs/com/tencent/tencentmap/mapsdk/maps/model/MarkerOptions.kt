// Stand-in for the Tencent map SDK: what a new marker is made of.
package com.tencent.tencentmap.mapsdk.maps.model

class MarkerOptions(val position: LatLng) {
    var tag: Any? = null
        private set

    var icon: BitmapDescriptor? = null
        private set

    fun tag(tag: Any?): MarkerOptions = apply { this.tag = tag }

    fun icon(icon: BitmapDescriptor?): MarkerOptions = apply { this.icon = icon }

    /** Which point of the picture (fractions of its width and height) stands on the position. */
    fun anchor(u: Float, v: Float): MarkerOptions = this
}
