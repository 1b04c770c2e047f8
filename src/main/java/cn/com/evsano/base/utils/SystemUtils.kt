package cn.com.evsano.base.utils

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics

object SystemUtils {
    @JvmStatic
    fun getDisplayMetrics(context: Context): DisplayMetrics = context.resources.displayMetrics

    /** Hides the soft keyboard of the activity. */
    @JvmStatic
    fun hideSoftInput(activity: Activity?) = com.nio.core.utils.KeyboardUtils.hideSoftInput(activity)
}
