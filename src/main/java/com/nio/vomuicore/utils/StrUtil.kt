package com.nio.vomuicore.utils

import java.text.SimpleDateFormat
import java.util.Locale

object StrUtil {
    @JvmStatic
    fun isEmpty(s: CharSequence?): Boolean = s == null || s.isEmpty()

    @JvmStatic
    fun isNotEmpty(s: CharSequence?): Boolean = !isEmpty(s)

    /** The number a text holds, 0 for none or not a number. */
    @JvmStatic
    fun toDouble(s: String?): Double = s?.trim()?.toDoubleOrNull() ?: 0.0

    /** Rewrites a date text from one pattern into another; the text itself when it does not match. */
    @JvmStatic
    fun formatDate(from: String, to: String, date: String?): String? = try {
        SimpleDateFormat(to, Locale.getDefault()).format(SimpleDateFormat(from, Locale.getDefault()).parse(date!!)!!)
    } catch (e: Exception) {
        date
    }
}
