package com.nio.core.utils.log

import android.util.Log

/** The UI kit's log. */
object FDLog {
    @JvmStatic
    fun error(tag: String?, msg: String?) {
        Log.e(tag ?: "FDLog", msg ?: "")
    }

    /** An info line. */
    @JvmStatic
    fun info(tag: String?, msg: String?) {
        Log.i(tag ?: "FDLog", msg ?: "")
    }

    /** A debug line. */
    @JvmStatic
    fun d(tag: String?, msg: String?) {
        Log.d(tag ?: "FDLog", msg ?: "")
    }
}
