package com.nio.vomuicore.utils

import android.widget.Toast
import com.nio.vomuicore.utils.context.App

object AppToast {
    @JvmStatic
    fun show(message: String?) {
        if (!message.isNullOrEmpty()) Toast.makeText(App.getContext(), message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun a(message: String?) = show(message)

    @JvmStatic
    fun a(resId: Int) = show(App.getContext().getString(resId))
}
