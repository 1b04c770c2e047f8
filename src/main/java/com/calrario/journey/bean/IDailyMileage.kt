package com.calrario.journey.bean

/** One day's distance (km) in a month's chart. */
interface IDailyMileage {
    val day: Int
    val mileage: Float
}
