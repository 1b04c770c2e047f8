package cn.com.evsano.base.utils

import android.content.Context

object DisplayUtil {
    /** dp to px, rounded. */
    @JvmStatic
    fun a(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
