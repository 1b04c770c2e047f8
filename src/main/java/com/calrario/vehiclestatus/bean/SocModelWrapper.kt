package com.calrario.vehiclestatus.bean

import com.google.gson.annotations.SerializedName

/** The charge limits a car offers. */
class SocModelWrapper(@SerializedName("options") var options: List<SocModel>? = null)
