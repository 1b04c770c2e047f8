package cn.com.evsano.base.utils

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import cn.com.evsano.start.App

/** The app's resources, read through the application. */
object ResUtils {
    @JvmStatic
    fun getString(@StringRes id: Int, vararg args: Any?): String = App.instance.getString(id, *args)

    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(App.instance, id)

    @JvmStatic
    fun getDimension(@DimenRes id: Int): Float = App.instance.resources.getDimension(id)
}
