package cn.com.evsano.chargingmap.service.model

import com.google.gson.annotations.SerializedName

/** The address of a point: its parts (province, city, district, street ...) by name. */
class AddressData {
    @SerializedName("address_component")
    var addressComponent: Map<String, String> = emptyMap()
}
