package cn.com.evsano.common.config

import android.content.Context
import android.content.SharedPreferences
import cn.com.evsano.start.App

/** One SharedPreferences file of the app, opened through the application on first use. */
open class PreferenceFile(private val name: String) {
    internal val preferences: SharedPreferences by lazy { App.instance.getSharedPreferences(name, Context.MODE_PRIVATE) }

    /** A boolean setting under [key], [default] while unset. */
    fun booleanPreference(key: String, default: Boolean) = SharedPreference(this, key, default)

    /** A text setting under [key], [default] while unset. */
    fun stringPreference(key: String, default: String) = SharedPreference(this, key, default)

    /** The number stored under [key], [default] while unset. */
    fun getInt(key: String, default: Int): Int = preferences.getInt(key, default)

    /** The flag stored under [key], [default] while unset. */
    fun getBoolean(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)

    fun put(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    /** One setting: read with get(), written with set(value); withSuffix(suffix) is the same setting kept per suffix. */
    class SharedPreference<T>(private val file: PreferenceFile, private val key: String, private val default: T) {
        @Suppress("UNCHECKED_CAST")
        fun get(): T = when (default) {
            is Boolean -> file.preferences.getBoolean(key, default) as T
            is Int -> file.preferences.getInt(key, default) as T
            else -> (file.preferences.getString(key, default as String?) ?: default) as T
        }

        fun set(value: T) {
            val editor = file.preferences.edit()
            when (value) {
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                else -> editor.putString(key, value as String?)
            }
            editor.apply()
        }

        fun withSuffix(suffix: String) = SharedPreference(file, key + "_" + suffix, default)
    }
}
