package com.nio.domobile.base.utils

import android.content.Context

object ViewUtils {
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
