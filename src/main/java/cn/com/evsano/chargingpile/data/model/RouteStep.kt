package cn.com.evsano.chargingpile.data.model

import com.google.gson.annotations.SerializedName
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/** One stretch of a planned route: its points and its traffic state (0 clear, > 0 slow, < 0 unknown). */
class RouteStep {
    @SerializedName("status")
    var status: Int = -1

    @SerializedName("points")
    var points: List<LatLng>? = null
}
