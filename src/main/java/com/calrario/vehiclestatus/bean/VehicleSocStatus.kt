package com.calrario.vehiclestatus.bean

import com.google.gson.annotations.SerializedName

class VehicleSocStatus(@SerializedName("soc_status") var socStatus: SocStatus? = null)
