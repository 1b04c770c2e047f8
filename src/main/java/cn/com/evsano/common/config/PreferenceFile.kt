package cn.com.evsano.common.config

import android.content.Context
import android.content.SharedPreferences
import cn.com.evsano.start.App

/** One SharedPreferences file of the app, opened through the application on first use. */
open class PreferenceFile(private val name: String) {
    internal val preferences: SharedPreferences by lazy { App.instance.getSharedPreferences(name, Context.MODE_PRIVATE) }

    /** A boolean setting under [key], [default] while unset. */
    fun b(key: String, default: Boolean) = SharedPreference(this, key, default)

    /** A text setting under [key], [default] while unset. */
    fun d(key: String, default: String) = SharedPreference(this, key, default)

    /** The number stored under [key], [default] while unset. */
    fun a(key: String, default: Int): Int = preferences.getInt(key, default)

    /** The flag stored under [key], [default] while unset. */
    fun a(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)

    fun put(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    /** One setting: read with a()/get(), written with a(value); b(suffix) is the same setting kept per suffix. */
    class SharedPreference<T>(private val file: PreferenceFile, private val key: String, private val default: T) {
        @Suppress("UNCHECKED_CAST")
        fun a(): T = when (default) {
            is Boolean -> file.preferences.getBoolean(key, default) as T
            is Int -> file.preferences.getInt(key, default) as T
            else -> (file.preferences.getString(key, default as String?) ?: default) as T
        }

        fun get(): T = a()

        fun a(value: T) {
            val editor = file.preferences.edit()
            when (value) {
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                else -> editor.putString(key, value as String?)
            }
            editor.apply()
        }

        fun b(suffix: String) = SharedPreference(file, key + "_" + suffix, default)
    }
}
