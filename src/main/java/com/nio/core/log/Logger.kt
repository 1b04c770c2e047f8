package com.nio.core.log

import android.util.Log

object Logger {
    @JvmStatic
    fun d(tag: String, vararg args: Any?) {
        Log.d(tag, args.joinToString(" "))
    }

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        Log.d(tag ?: "core", msg ?: "")
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        Log.e(tag ?: "core", msg ?: "")
    }
}
