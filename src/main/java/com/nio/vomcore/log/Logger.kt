package com.nio.vomcore.log

import android.util.Log

object Logger {
    private const val TAG = "vom"

    @JvmStatic
    fun d(tag: String?, message: String?) {
        Log.d(tag ?: TAG, message ?: "")
    }

    @JvmStatic
    fun i(message: String?) {
        Log.i(TAG, message ?: "")
    }

    @JvmStatic
    fun e(message: String?) {
        Log.e(TAG, message ?: "")
    }
}
