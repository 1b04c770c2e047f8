package com.nio.vomuicore.utils

import android.widget.Toast
import com.nio.vomuicore.utils.context.App

object AppToast {
    @JvmStatic
    fun show(msg: String?) {
        if (!msg.isNullOrEmpty()) Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(resId: Int) {
        show(App.getContext().getString(resId))
    }
}
