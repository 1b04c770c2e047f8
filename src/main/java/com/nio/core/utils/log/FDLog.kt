package com.nio.core.utils.log

import android.util.Log

/** The UI kit's log. */
object FDLog {
    @JvmStatic
    fun error(tag: String?, msg: String?) {
        Log.e(tag ?: "FDLog", msg ?: "")
    }
}
