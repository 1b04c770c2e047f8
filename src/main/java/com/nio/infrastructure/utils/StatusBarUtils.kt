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
    fun adjustTitleBar(activity: Activity, titleBar: View?) = setStatusBar(activity, titleBar)

    /** A transparent bar; the content, [view] with it, stays below the app bar, so it needs no padding. */
    @JvmStatic
    fun setTranslucentForView(activity: Activity, @Suppress("UNUSED_PARAMETER") view: View?) {
        activity.window.statusBarColor = android.graphics.Color.TRANSPARENT
    }
}
