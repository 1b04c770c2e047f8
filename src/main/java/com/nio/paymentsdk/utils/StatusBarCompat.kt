package com.nio.paymentsdk.utils

import android.view.Window

object StatusBarCompat {
    @JvmStatic
    fun setStatusBarColor(window: Window, color: Int) {
        window.statusBarColor = color
    }
}
