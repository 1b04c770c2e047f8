/*
 * Converts dp to whole pixels by scaling with screen density and rounding to the nearest integer.
 */
package cn.com.valrenia.mer.lg.utils

import android.content.Context

object MerUiUtils {
    fun dpToPx(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to nearest, e.g. 10.3 px becomes 10 and 10.6 px
        // becomes 11.
        return (dp * scale + 0.5f).toInt()
    }
}
