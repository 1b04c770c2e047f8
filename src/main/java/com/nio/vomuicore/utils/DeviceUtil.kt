package com.nio.vomuicore.utils

import com.nio.vomuicore.utils.context.App

object DeviceUtil {
    @JvmStatic
    fun getScreenWidth() = App.getContext().resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight() = App.getContext().resources.displayMetrics.heightPixels

    @JvmStatic
    fun dp2px(dp: Float) = (dp * App.getContext().resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Int) = dp2px(dp.toFloat())

    @JvmStatic
    fun a(dp: Float) = dp2px(dp)
}
