package com.nio.lib.unlock.tsp

import android.content.Context
import cn.com.evsano.start.App
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nio.lib.unlock.tsp.data.VirtualKeyData

/** The virtual keys kept on this device: a JSON list under "virtual_keys" in the preferences "nio_unlock". */
class VirtualKeyLogic private constructor() {
    val allVirtualKeys: List<VirtualKeyData>
        get() {
            val json = App.instance.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEYS, null) ?: return emptyList()
            return Gson().fromJson(json, object : TypeToken<List<VirtualKeyData>>() {}.type) ?: emptyList()
        }

    /** Keeps [keys] as the device's keys (each car's keys as its key list fetched them). */
    fun saveVirtualKeys(keys: List<VirtualKeyData>) =
        App.instance.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(KEYS, Gson().toJson(keys)).apply()

    companion object {
        const val PREFERENCES = "nio_unlock"
        const val KEYS = "virtual_keys"
        private val INSTANCE = VirtualKeyLogic()

        @JvmStatic
        fun get() = INSTANCE
    }
}
