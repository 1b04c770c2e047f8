@file:JvmName("InvoiceUtils")

package com.nio.invoicelibrary.utils

import android.text.InputFilter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object StringUtils {
    @JvmStatic
    fun isEmpty(text: String?) = text.isNullOrEmpty()

    @JvmStatic
    fun nullToEmpty(text: String?) = text ?: ""
}

object TimeFormatUtils {
    /** Date and minute of a time in milliseconds. */
    @JvmStatic
    fun formatTime(time: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(Date(time))

    @JvmStatic
    fun formatDate(time: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date(time))
}

object EditInputFilterUtil {
    /** Keeps the letters (as capitals) and digits of what is typed, as a tax code has them. */
    @JvmStatic
    fun getInputFilter() = InputFilter { source, start, end, _, _, _ ->
        val kept = source.subSequence(start, end).filter { it in '0'..'9' || it in 'a'..'z' || it in 'A'..'Z' }.toString().uppercase()
        if (kept == source.subSequence(start, end).toString()) null else kept
    }
}
