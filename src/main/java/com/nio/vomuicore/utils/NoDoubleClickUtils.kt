package com.nio.vomuicore.utils

import android.os.SystemClock

/** Tells a second tap within half a second of the one before it. */
object NoDoubleClickUtils {
    private const val INTERVAL = 500L
    private var lastClick = 0L

    @JvmStatic
    fun isFastDoubleClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val fast = lastClick != 0L && now - lastClick < INTERVAL
        lastClick = now
        return fast
    }

    @JvmStatic
    fun isDoubleClick(): Boolean = isFastDoubleClick()
}
