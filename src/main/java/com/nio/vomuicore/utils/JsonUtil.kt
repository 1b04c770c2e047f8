package com.nio.vomuicore.utils

import com.google.gson.Gson

object JsonUtil {
    @JvmStatic
    fun toJson(o: Any?): String = Gson().toJson(o)
}
