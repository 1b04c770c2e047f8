package com.calrario.vehiclestatus.bean

import com.google.gson.annotations.SerializedName

/** The battery: its charge and the charge limit set for it (per cent). */
class SocStatus(@SerializedName("soc") var soc: Int? = null, @SerializedName("max_soc") var maxSoc: Int? = null)
