package com.nio.infrastructure.utils

import android.app.Activity
import android.view.View

/** Lays a screen out under a transparent status bar, padding its toolbar by the bar's height. */
object StatusBarUtils {
    @JvmStatic
    fun setStatusBar(activity: Activity, toolbar: View?) {
        activity.window.statusBarColor = android.graphics.Color.TRANSPARENT
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
        toolbar?.setPadding(toolbar.paddingLeft, height, toolbar.paddingRight, toolbar.paddingBottom)
    }

    @JvmStatic
    fun a(activity: Activity, toolbar: View?) = setStatusBar(activity, toolbar)
}
