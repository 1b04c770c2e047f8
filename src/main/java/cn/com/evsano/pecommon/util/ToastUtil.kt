package cn.com.evsano.pecommon.util

import android.content.Context

/** Toasts through the application context of the given one. */
object ToastUtil {
    @JvmStatic
    fun showToast(context: Context, message: String?) = cn.com.evsano.common.base.utils.ToastUtil.show(context, message)
}
