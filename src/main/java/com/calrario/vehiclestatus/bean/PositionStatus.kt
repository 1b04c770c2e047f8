package com.calrario.vehiclestatus.bean

import com.google.gson.annotations.SerializedName

class PositionStatus(@SerializedName("lat") var latitude: Double? = null, @SerializedName("lng") var longitude: Double? = null)
