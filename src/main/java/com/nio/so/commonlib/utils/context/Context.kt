package com.nio.so.commonlib.utils.context

import android.content.Context
import com.google.gson.Gson

/** The application context, for code that has no other. */
object App {
    @JvmStatic
    fun getContext(): Context = cn.com.evsano.start.App.instance
}

object CommonUtils {
    private val gson = Gson()

    @JvmStatic
    fun getGson(): Gson = gson

    @JvmStatic
    fun nullToEmpty(value: String?): String = value ?: ""

    @JvmStatic
    fun safeString(value: String?): String = value ?: ""
}
