// Stand-in for the Tencent map SDK: a line drawn on the map, kept in the map's memory.
package com.tencent.tencentmap.mapsdk.maps.model

class Polyline internal constructor(val options: PolylineOptions, private val onRemove: (Polyline) -> Unit) {
    fun remove() = onRemove(this)
}
