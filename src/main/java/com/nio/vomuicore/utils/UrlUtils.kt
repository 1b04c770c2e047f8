package com.nio.vomuicore.utils

import android.net.Uri

object UrlUtils {
    /** The url with the query parameter key=value added. */
    @JvmStatic
    fun appendParam(url: String?, key: String, value: String?): String =
            Uri.parse(url ?: "").buildUpon().appendQueryParameter(key, value ?: "").build().toString()
}
