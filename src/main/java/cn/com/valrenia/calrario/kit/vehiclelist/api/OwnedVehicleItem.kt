package cn.com.valrenia.calrario.kit.vehiclelist.api

import com.google.gson.annotations.SerializedName

/** The car the user owns (or has ordered), as the server names it. */
class OwnedVehicleItem(val vehicle: Vehicle? = null) {
    class Vehicle(@SerializedName("vehicle_id") val vehicleId: String? = null)
}
