package cn.com.evsano.pecommon.util

import android.content.Context
import android.widget.Toast

/** Toasts through the application context of the given one. */
object ToastUtil {
    @JvmStatic
    fun showToast(context: Context, message: String?) {
        if (message.isNullOrEmpty()) return
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
    }
}
