package cn.com.evsano.base.utils

import android.content.Context
import android.util.DisplayMetrics

object SystemUtils {
    @JvmStatic
    fun getDisplayMetrics(context: Context): DisplayMetrics = context.resources.displayMetrics
}
