package com.nio.paymentsdk

import android.util.Log

/** The payment SDK's log, under the tag "NioPay" unless a tag is given. */
object Logger {
    private const val TAG = "NioPay"

    @JvmStatic
    fun log(msg: String?) = log(TAG, msg)

    @JvmStatic
    fun log(tag: String?, msg: String?) {
        Log.d(tag ?: TAG, msg ?: "")
    }

    @JvmStatic
    fun info(msg: String?) {
        Log.i(TAG, msg ?: "")
    }

    @JvmStatic
    fun error(msg: String?) {
        Log.e(TAG, msg ?: "")
    }
}
