// Stand-in for the Tencent map SDK: a marker on the map, kept in the map's memory.
package com.tencent.tencentmap.mapsdk.maps.model

class Marker internal constructor(options: MarkerOptions, private val onRemove: (Marker) -> Unit) {
    var position: LatLng = options.position
    var isVisible: Boolean = true
    var tag: Any? = options.tag
    var icon: BitmapDescriptor? = options.icon
        private set

    fun setIcon(icon: BitmapDescriptor?) {
        this.icon = icon
    }

    fun remove() = onRemove(this)
}
