package com.calrario.vehiclestatus.bean

import com.google.gson.annotations.SerializedName

/** Tyre pressures (bar), front left, front right, rear left, rear right. */
class TyreStatus(
    @SerializedName("front_left_wheel_press") var frontLeft: Float? = null,
    @SerializedName("front_right_wheel_press") var frontRight: Float? = null,
    @SerializedName("rear_left_wheel_press") var rearLeft: Float? = null,
    @SerializedName("rear_right_wheel_press") var rearRight: Float? = null
)
