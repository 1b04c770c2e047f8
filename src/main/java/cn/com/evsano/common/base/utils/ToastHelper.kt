package cn.com.evsano.common.base.utils

import android.content.Context
import androidx.annotation.StringRes

/** Short toasts of a string resource. */
object ToastHelper {
    @JvmStatic
    fun showToast(context: Context, @StringRes resId: Int) = ToastUtil.showToast(context, resId)
}
