package com.nio.vomuicore.view.picker.view

import android.content.Context
import android.view.Gravity

/** How a BDialog shows: its context, whether it can be cancelled, where on the screen. */
class DialogBuilder private constructor(val context: Context) {
    var isCancelable = true
        private set
    var gravity = Gravity.CENTER
        private set

    fun setCancelable(cancelable: Boolean): DialogBuilder {
        isCancelable = cancelable
        return this
    }

    fun setGravity(gravity: Int): DialogBuilder {
        this.gravity = gravity
        return this
    }

    companion object {
        @JvmStatic
        fun newDialog(context: Context): DialogBuilder = DialogBuilder(context)
    }
}
