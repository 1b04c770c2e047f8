// Stand-in for the Tencent map SDK: what a new marker is made of.
package com.tencent.tencentmap.mapsdk.maps.model

class MarkerOptions(val position: LatLng) {
    var tag: Any? = null
        private set

    fun tag(tag: Any?): MarkerOptions = apply { this.tag = tag }
}
