package com.calrario.journey.api

import com.google.gson.annotations.SerializedName

/** One journey: its distance (km), driving time and the pilot (NP / NOP) distance and time in it. */
class JourneyDetail(
    @SerializedName("trip_odometer") val tripOdometer: Double? = null,
    @SerializedName("drive_time") val driveTimeInMinute: Double = 0.0,
    @SerializedName("np_mileage") val npMileage: Int? = null,
    @SerializedName("np_duration") val npDurationInSecond: Long? = null,
    @SerializedName("nop_mileage") val nopMileage: Int? = null,
    @SerializedName("nop_duration") val nopDurationInSecond: Long? = null
)
