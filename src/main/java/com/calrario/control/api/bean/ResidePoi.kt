package com.calrario.control.api.bean

import com.google.gson.annotations.SerializedName

/** The usual place of a car (home): its position and name. */
class ResidePoi(
    @SerializedName("lat") val latitude: Double? = null,
    @SerializedName("lng") val longitude: Double? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("address") val address: String? = null
)
