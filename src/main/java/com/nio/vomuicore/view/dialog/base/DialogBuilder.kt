package com.nio.vomuicore.view.dialog.base

import android.view.Gravity
import android.view.View

/** The settings of a BaseDialogFragment: its content layout and what binds it, place, cancelability, animation. */
class DialogBuilder private constructor() {
    fun interface OnCreateViewListener {
        fun onCreateView(view: View, dialog: BaseDialogFragment)
    }

    var contentResId = INVALID
    var onCreateViewListener: OnCreateViewListener? = null
    var gravity = Gravity.CENTER
    var isCancelable = true
    var animInAndOut = 0

    companion object {
        const val INVALID = -1

        @JvmStatic
        fun instance() = DialogBuilder()
    }
}
