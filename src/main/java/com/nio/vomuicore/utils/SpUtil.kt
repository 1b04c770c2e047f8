package com.nio.vomuicore.utils

import android.content.Context
import com.nio.vomuicore.utils.context.App

object SpUtil {
    private val prefs get() = App.getContext().getSharedPreferences("vom_sp", Context.MODE_PRIVATE)

    @JvmStatic
    fun getBoolean(key: String, def: Boolean): Boolean = prefs.getBoolean(key, def)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}
