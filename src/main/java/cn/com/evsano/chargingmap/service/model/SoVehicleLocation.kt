package cn.com.evsano.chargingmap.service.model

import com.google.gson.annotations.SerializedName

/** Locations the server knows for the user's vehicle; each entry is typed ("vehicle", ...). */
class SoVehicleLocation {
    @SerializedName("location_list")
    var locationList: List<LocationItem?>? = null

    class LocationItem {
        var type: String? = null
        var point: Point? = null
    }

    class Point {
        var latitude: Double? = null
        var longitude: Double? = null
    }
}
