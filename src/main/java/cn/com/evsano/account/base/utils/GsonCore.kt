package cn.com.evsano.account.base.utils

import com.google.gson.Gson
import java.lang.reflect.Type

/** The account module's one Gson; a text that does not parse gives null. */
object GsonCore {
    private val gson = Gson()

    @JvmStatic
    fun fromJson(json: String?, type: Type): Any? =
        try { gson.fromJson<Any>(json, type) } catch (e: Exception) { null }

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? =
        try { gson.fromJson(json, type) } catch (e: Exception) { null }

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)
}
