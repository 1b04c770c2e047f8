package com.nio.paymentsdk.utils

import android.view.View
import android.view.Window

object LightStatusBarCompat {
    /** Dark status-bar icons over a light screen when [light]. */
    @JvmStatic
    fun setLightStatusBar(window: Window, light: Boolean) {
        val flags = window.decorView.systemUiVisibility
        window.decorView.systemUiVisibility =
                if (light) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
