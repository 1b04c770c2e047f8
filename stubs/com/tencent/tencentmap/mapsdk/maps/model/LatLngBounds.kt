// Stand-in for the Tencent map SDK: a latitude/longitude box.
package com.tencent.tencentmap.mapsdk.maps.model

class LatLngBounds(@JvmField val southwest: LatLng, @JvmField val northeast: LatLng) {
    /** The smallest box around the points given to include. */
    class Builder {
        private val points = mutableListOf<LatLng>()

        fun include(list: List<LatLng?>): Builder = apply { points.addAll(list.filterNotNull()) }

        fun build(): LatLngBounds = LatLngBounds(
            LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
            LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude }))
    }

    fun getCenter(): LatLng = LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + northeast.longitude) / 2)
}
