package cn.com.evsano.base.utils

import androidx.annotation.StringRes
import cn.com.evsano.common.base.utils.ResUtil
import cn.com.evsano.start.App

/** Strings of the app's resources, read through the application context. */
object ResUtils {
    @JvmStatic
    fun getString(@StringRes resId: Int, vararg args: Any?): String = ResUtil.getString(App.instance, resId, *args)
}
