package cn.com.evsano.common.base.utils

import android.content.Context
import androidx.annotation.StringRes

object ResUtil {
    /** The string of [resId] in the given context. */
    @JvmStatic
    fun a(context: Context, @StringRes resId: Int): String = context.getString(resId)
}
