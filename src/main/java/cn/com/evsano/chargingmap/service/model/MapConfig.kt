package cn.com.evsano.chargingmap.service.model

import com.google.gson.annotations.SerializedName

/** The map settings the server hands out: search radii in metres. */
class MapConfig {
    @SerializedName("app_near_by_radius")
    var appNearByRadius: Int = 0
    @SerializedName("vpc_add_power_around_distance")
    var vpcAddPowerAroundDistance: Int = 0
}
