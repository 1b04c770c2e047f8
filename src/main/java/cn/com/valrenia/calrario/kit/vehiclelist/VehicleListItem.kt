package cn.com.valrenia.calrario.kit.vehiclelist

/** One entry of the user's vehicle list: a car (isVehicle) with its VIN, name and profile. */
data class VehicleListItem(
    val vin: String?,
    val name: String?,
    val isVehicle: Boolean = true,
    val vehicleProfile: VehicleProfile? = null,
    /** The car's id on the server. */
    @com.google.gson.annotations.SerializedName("vehicle_id") val id: String? = null
) {
    /** The car's profile; isActivated once the car is activated for its owner; the car's id. */
    data class VehicleProfile(val isActivated: Boolean, val vehicleId: String? = null)
}
