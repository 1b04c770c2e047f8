package com.calrario.vehiclestatus.bean

import com.google.gson.annotations.SerializedName

/** One setting of a driver's profile (seat, mirrors ...). */
data class DriverProfileItem(@SerializedName("key") val key: String? = null, @SerializedName("value") val value: String? = null)
