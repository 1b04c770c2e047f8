// Stand-in for the Tencent map SDK: a latitude/longitude box.
package com.tencent.tencentmap.mapsdk.maps.model

class LatLngBounds(@JvmField val southwest: LatLng, @JvmField val northeast: LatLng) {
    fun getCenter(): LatLng = LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + northeast.longitude) / 2)
}
