package com.calrario.journey.bean

import com.calrario.journey.JourneyUtils

/** The entry of a month's report: the month (its first moment, ms), distance (km), driving time (minutes), CO2 saved (g). */
class MonthEntry(val timeInSec: Long? = null, val totalMileage: Int? = null, val drivingMinutes: Int? = null, val co2ReduceInG: Int? = null) {
    /** The driving time in hours, or minutes under an hour. */
    fun drivingTimeWithUnit(): ValueWithUnit? = drivingMinutes?.let {
        if (it >= 60) ValueWithUnit(JourneyUtils.formatDouble(it / 60.0), "小时") else ValueWithUnit(it.toString(), "分钟")
    }

    fun co2ReduceWithUnit(): Pair<String, String>? = co2ReduceInG?.let { JourneyUtils.co2ValueWithUnit(it) }

    class ValueWithUnit(val value: String, val unit: String)
}
