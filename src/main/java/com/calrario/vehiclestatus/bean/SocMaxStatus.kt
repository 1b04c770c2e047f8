package com.calrario.vehiclestatus.bean

import com.google.gson.annotations.SerializedName

/** The charge limit that the car took. */
class SocMaxStatus(@SerializedName("max_soc") var maxSoc: Int? = null)
