package com.nio.vomuicore.utils

import android.os.SystemClock

object NoDoubleClickUtils {
    private const val INTERVAL = 500L
    private var lastClick = 0L

    /** True for a second click within half a second of the last one. */
    @JvmStatic
    fun isDoubleClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val double = lastClick != 0L && now - lastClick < INTERVAL
        lastClick = now
        return double
    }
}
