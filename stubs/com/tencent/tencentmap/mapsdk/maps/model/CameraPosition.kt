// Stand-in for the Tencent map SDK: where the camera looks (centre and zoom level).
package com.tencent.tencentmap.mapsdk.maps.model

class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float)
