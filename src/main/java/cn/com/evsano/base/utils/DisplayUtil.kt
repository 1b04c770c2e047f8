package cn.com.evsano.base.utils

import android.content.Context
import cn.com.evsano.common.base.utils.DisplaysUtil

object DisplayUtil {
    /** dp to px, rounded. */
    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = DisplaysUtil.dp2px(context, dp.toFloat())

    /** dp to px. */
    @JvmStatic
    fun dp2px(resources: android.content.res.Resources, dp: Float): Float = dp * resources.displayMetrics.density

    /** The screen's height in pixels. */
    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
