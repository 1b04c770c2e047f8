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

    @JvmStatic
    fun e(message: String?) {
        Log.e("Logger", message ?: "")
    }

    @JvmStatic
    fun info(tag: String?, msg: String?) {
        Log.i(tag ?: "core", msg ?: "")
    }

    @JvmStatic
    fun verbose(tag: String?, msg: String?) {
        Log.v(tag ?: "core", msg ?: "")
    }

    @JvmStatic
    fun print(msg: String?) {
        Log.d("Logger", msg ?: "")
    }

    @JvmStatic
    fun log(msg: String?) {
        Log.d("Logger", msg ?: "")
    }

    @JvmStatic
    fun log(tag: String?, msg: String?) {
        Log.d(tag ?: "Logger", msg ?: "")
    }
}
