package com.nio.domobile.base.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {
    /** A time in milliseconds, as text, shown as yyyy-MM-dd HH:mm; other text is shown as it is. */
    @JvmStatic
    fun formatDate(time: String): String =
        time.toLongOrNull()?.let { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(it)) } ?: time

    /** Time left as mm:ss. */
    @JvmStatic
    fun formatCountDown(millis: Long): String {
        val seconds = millis / 1000
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }
}
