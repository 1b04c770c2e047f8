package cn.com.evsano.common.base.utils

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/** Strings of the app's resources, formatted with the given arguments. */
object ResUtil {
    @JvmStatic
    fun getString(context: Context, @StringRes resId: Int, vararg args: Any?): String =
        if (args.isEmpty()) context.getString(resId) else context.getString(resId, *args)

    @JvmStatic
    fun getColor(context: Context, @ColorRes resId: Int): Int = androidx.core.content.ContextCompat.getColor(context, resId)

    /** The drawable of [resId] in the given context. */
    @JvmStatic
    fun getDrawable(context: Context, @androidx.annotation.DrawableRes resId: Int): android.graphics.drawable.Drawable? =
        androidx.core.content.ContextCompat.getDrawable(context, resId)
}
