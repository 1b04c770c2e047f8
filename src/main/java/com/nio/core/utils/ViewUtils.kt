package com.nio.core.utils

import android.content.Context

/** Unit conversions for views. */
object ViewUtils {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
