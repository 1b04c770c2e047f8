package cn.com.evsano.common.base.utils

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Toasts through the application context of the given one. */
object ToastUtil {
    @JvmStatic
    fun showToast(context: Context, @StringRes resId: Int) = show(context, context.getString(resId))

    @JvmStatic
    fun show(context: Context, @StringRes resId: Int) = show(context, context.getString(resId))

    @JvmStatic
    fun showMessage(context: Context, message: String?) = show(context, message)

    /** Nothing without a context or a message. */
    @JvmStatic
    fun show(context: Context?, message: String?) {
        if (context == null || message.isNullOrEmpty()) return
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    /** Nothing without a context. */
    @JvmStatic
    fun showToast(context: Context?, message: String?) {
        context?.let { show(it, message) }
    }
}
