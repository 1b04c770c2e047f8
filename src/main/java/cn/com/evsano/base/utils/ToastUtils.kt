package cn.com.evsano.base.utils

import cn.com.evsano.common.base.utils.ToastUtil
import cn.com.evsano.start.App

/** Toasts through the application context, so they need no screen. */
object ToastUtils {
    @JvmStatic
    fun show(message: String?) = ToastUtil.show(App.instance, message)

    @JvmStatic
    fun showToast(message: String?) = show(message)

    @JvmStatic
    fun showToast(context: android.content.Context, @androidx.annotation.StringRes resId: Int) = ToastUtil.showToast(context, resId)

    @JvmStatic
    fun show(@androidx.annotation.StringRes resId: Int) = ToastUtil.showToast(App.instance, resId)

    /** Through the given context's application, or the app's when there is none. */
    @JvmStatic
    fun show(context: android.content.Context?, message: String?) = ToastUtil.show(context ?: App.instance, message)

    /** The string [resId], through the given context's application (or the app's). */
    @JvmStatic
    fun show(context: android.content.Context?, @androidx.annotation.StringRes resId: Int) =
        ToastUtil.showToast(context ?: App.instance, resId)
}
