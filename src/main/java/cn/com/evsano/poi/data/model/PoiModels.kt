package cn.com.evsano.poi.data.model

import com.google.gson.annotations.SerializedName

data class LatLng(val latitude: Double, val longitude: Double)

/** Where a car was seen. */
class EntityLocation(val latitude: Double = 0.0, val longitude: Double = 0.0) {
    val latLng: LatLng get() = LatLng(latitude, longitude)
}

class EntityLocations(val locations: List<EntityLocation>? = null) {
    val isEmpty: Boolean get() = locations.isNullOrEmpty()
    val firstLocation: EntityLocation? get() = locations?.firstOrNull()
}

/** A reverse-geocoded place. */
class PoiData(val poi: Poi? = null) {
    class Poi(
        @SerializedName("poi_latitude") val latitude: Double = 0.0,
        @SerializedName("poi_longitude") val longitude: Double = 0.0,
        @SerializedName("poi_code") val poiCode: String? = null,
        @SerializedName("poi_name") val name: String? = null,
        val address: String? = null,
        @SerializedName("city_code") val cityCode: String? = null,
        @SerializedName("area_code") val areaCode: String? = null
    )
}

/** A place where the power-up may come: its name, address, codes and position. */
class OkPowerPoi(
    val latitude: Double? = null,
    val longitude: Double? = null,
    @SerializedName("poi_code") val poiCode: String? = null,
    @SerializedName("poi_name") val name: String? = null,
    val address: String? = null,
    @SerializedName("city_code") val cityCode: String? = null,
    @SerializedName("area_code") val areaCode: String? = null
)

/** Asks for the place at a position. */
class PoiRequest(@Suppress("unused") val latitude: Double, @Suppress("unused") val longitude: Double) {
    class Builder {
        private var latLng = LatLng(0.0, 0.0)
        fun latLng(latLng: LatLng) = apply { this.latLng = latLng }
        fun build() = PoiRequest(latLng.latitude, latLng.longitude)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
