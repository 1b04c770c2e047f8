// Stand-in for the Tencent map SDK (com.tencent.map:tencent-map-vector-sdk): a geographic point (GCJ-02 degrees).
package com.tencent.tencentmap.mapsdk.maps.model

import java.io.Serializable

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double) : Serializable
