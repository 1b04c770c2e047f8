package com.nio.vomuicore.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object StrUtil {
    @JvmStatic
    fun isEmpty(s: CharSequence?) = s.isNullOrEmpty()

    /** The text without surrounding blanks; "" for none. */
    @JvmStatic
    fun normalize(s: String?) = s?.trim() ?: ""

    @JvmStatic
    fun isNotEmpty(s: CharSequence?) = !s.isNullOrEmpty()

    /** The number a text holds, 0 for none or not a number. */
    @JvmStatic
    fun toDouble(s: String?): Double = s?.trim()?.toDoubleOrNull() ?: 0.0

    /** Re-formats a date from one pattern to another; null when it does not match the first. */
    @JvmStatic
    fun formatDate(from: String, to: String, value: String?): String? = try {
        SimpleDateFormat(from, Locale.CHINA).parse(value ?: "")?.let { SimpleDateFormat(to, Locale.CHINA).format(it) }
    } catch (e: ParseException) {
        null
    }
}
