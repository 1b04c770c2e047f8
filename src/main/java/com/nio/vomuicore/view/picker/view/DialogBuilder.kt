package com.nio.vomuicore.view.picker.view

import android.content.Context
import android.view.Gravity

/** The settings of a BDialog: its context, where it sits and whether a tap outside or back closes it. */
class DialogBuilder private constructor(val context: Context) {
    var gravity = Gravity.CENTER
        private set
    var cancelable = true
        private set
    val isCancelable get() = cancelable

    fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

    fun setGravity(gravity: Int) = apply { this.gravity = gravity }

    companion object {
        @JvmStatic
        fun newDialog(context: Context) = DialogBuilder(context)
    }
}
