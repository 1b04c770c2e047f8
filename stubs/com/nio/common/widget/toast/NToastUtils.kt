// Stand-in for the in-house toast widget (com.nio.common.widget): a plain toast through the application context.
package com.nio.common.widget.toast

import android.content.Context
import android.widget.Toast

object NToastUtils {
    @JvmStatic
    fun a(context: Context?, resId: Int) {
        context?.let { a(it, it.getString(resId)) }
    }

    @JvmStatic
    fun show(context: Context?, message: String?) = a(context, message)

    @JvmStatic
    fun a(context: Context?, message: String?) {
        if (context == null || message.isNullOrEmpty()) return
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
    }
}
