package cn.com.evsano.base.utils

import android.widget.Toast
import cn.com.evsano.start.App

/** Toasts through the application context, so they need no screen. */
object ToastUtils {
    @JvmStatic
    fun show(message: String?) {
        if (message.isNullOrEmpty()) return
        Toast.makeText(App.instance, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(message: String?) = show(message)
}
