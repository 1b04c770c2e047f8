package com.nio.vomcore.log

import android.util.Log

/** The vehicle-order SDKs' log: Android's log under the "vom" tag, or the caller's. */
object Logger {
    private const val TAG = "vom"

    @JvmStatic
    fun d(msg: String?) {
        Log.d(TAG, msg ?: "")
    }

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        Log.d(tag ?: TAG, msg ?: "")
    }

    /** Logs the arguments, joined by spaces, under the tag. */
    @JvmStatic
    fun d(tag: String?, args: Array<Any?>) {
        Log.d(tag ?: TAG, args.joinToString(" "))
    }

    @JvmStatic
    fun i(msg: String?) {
        Log.i(TAG, msg ?: "")
    }

    @JvmStatic
    fun e(msg: String?) {
        Log.e(TAG, msg ?: "")
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        Log.e(tag ?: TAG, msg ?: "")
    }
}
