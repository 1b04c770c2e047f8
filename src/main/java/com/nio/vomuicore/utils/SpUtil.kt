package com.nio.vomuicore.utils

import android.content.Context
import com.nio.vomuicore.utils.context.App
import org.json.JSONArray

/** The vehicle-order module's preferences: flags, a string, or a list of strings (kept as a JSON array). */
object SpUtil {
    private fun prefs() = App.getContext().getSharedPreferences("vom_sp", Context.MODE_PRIVATE)

    @JvmStatic
    fun getBoolean(key: String, def: Boolean): Boolean = prefs().getBoolean(key, def)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        prefs().edit().putBoolean(key, value).apply()
    }

    /** The value of a key: an ArrayList of strings for a saved list, else the string (null when unset). */
    @JvmStatic
    fun get(key: String): Any? {
        val value = prefs().getString(key, null) ?: return null
        if (!value.startsWith("[")) return value
        val array = JSONArray(value)
        return ArrayList<String>().apply { for (i in 0 until array.length()) add(array.getString(i)) }
    }

    @JvmStatic
    fun put(key: String, value: String?) = prefs().edit().putString(key, value).apply()

    @JvmStatic
    fun put(key: String, list: List<String>) = prefs().edit().putString(key, JSONArray(list).toString()).apply()
}
