package cn.com.evsano.base.utils

import androidx.annotation.StringRes
import cn.com.evsano.start.App

/** The app's strings, read through the application. */
object ResUtils {
    @JvmStatic
    fun getString(@StringRes resId: Int, vararg args: Any?): String = App.instance.getString(resId, *args)
}
