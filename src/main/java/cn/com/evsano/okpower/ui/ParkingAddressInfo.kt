package cn.com.evsano.okpower.ui

import cn.com.evsano.poi.data.model.LatLng
import cn.com.evsano.poi.data.model.OkPowerPoi
import com.google.gson.annotations.SerializedName

/** The address where the car is parked, as the order sends it; the default one (Shanghai) stands for "unknown". */
class ParkingAddressInfo(
    @SerializedName("address_name") val addressName: String?,
    val address: String?,
    @SerializedName("city_code") val cityCode: String?,
    @SerializedName("area_code") val areaCode: String?,
    @SerializedName("poi_code") val poiCode: String?,
    val latitude: Double,
    val longitude: Double,
    @SerializedName("is_default") val isDefault: Boolean
) {
    constructor(isDefault: Boolean) : this(null, null, null, null, null, 31.27889, 121.19613, isDefault)

    constructor(poi: OkPowerPoi) : this(poi.name, poi.address, poi.cityCode, poi.areaCode, poi.poiCode,
        poi.latitude ?: 0.0, poi.longitude ?: 0.0, false)

    val latLng: LatLng get() = LatLng(latitude, longitude)
}
