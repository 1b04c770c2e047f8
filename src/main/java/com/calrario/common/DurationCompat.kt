package com.calrario.common

/** A duration in milliseconds as text: hours and minutes ("1小时30分钟"), or minutes alone under an hour. */
object DurationCompat {
    fun format(millis: Long): String {
        val minutes = millis / 60_000
        return if (minutes >= 60) "${minutes / 60}小时${minutes % 60}分钟" else "${minutes}分钟"
    }
}
