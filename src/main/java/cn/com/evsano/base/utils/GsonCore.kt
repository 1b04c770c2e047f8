package cn.com.evsano.base.utils

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/** The app's one Gson. */
object GsonCore {
    private val gson = Gson()

    /** The JSON read as [type] (a class or a generic type); Gson's errors go to the caller. */
    @JvmStatic
    fun <T> parse(json: String?, type: java.lang.reflect.Type): T? = gson.fromJson(json, type)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, type)
        } catch (e: JsonSyntaxException) {
            null
        }
    }
}
