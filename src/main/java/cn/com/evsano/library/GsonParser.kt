/*
 * Wraps one shared Gson instance behind a lazily created singleton, offering typed JSON parsing
 * that returns null on IOException, plus org.json helpers.
 */
package cn.com.evsano.library

import com.google.gson.Gson

import java.io.IOException
import java.lang.reflect.Type

import org.json.JSONObject

class GsonParser {
    private val gson: Gson = Gson()

    fun <T> parseJson(jsonStr: String, type: Type): T? {
        try {
            return gson.fromJson(jsonStr, type)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns null only for a null object; a missing key yields JSONObject.optString's own default
     * instead.
     */
    fun optString(key: String, jsonObject: JSONObject?): String? {
        if (jsonObject != null) {
            return jsonObject.optString(key)
        }
        return null
    }

    fun toJsonObject(jsonStr: String): JSONObject {
        return JSONObject(jsonStr)
    }

    companion object {
        private var instance: GsonParser? = null
        val inst: GsonParser
            get() {
                if (instance == null) {
                    instance = GsonParser()
                }
                return instance!!
            }
    }
}
