package com.calrario.journey.bean

import com.google.gson.annotations.SerializedName

/** A month's journeys: distance (km), driving time (minutes) and the pilot (NP / NOP) distance and time. */
class MonthlyReport(
    @SerializedName("total_mileage") val totalMileage: Int? = null,
    @SerializedName("total_driving_time") val totalDrivingTime: Int? = null,
    @SerializedName("np_mileage") val npMileage: Int? = null,
    @SerializedName("np_duration") val npDurationInSecond: Long? = null,
    @SerializedName("nop_mileage") private val nopMileage: Int? = null,
    @SerializedName("nop_duration") private val nopDurationInSecond: Long? = null
) {
    fun getNopMileage() = nopMileage

    fun getNopDurationInSecond() = nopDurationInSecond
}
