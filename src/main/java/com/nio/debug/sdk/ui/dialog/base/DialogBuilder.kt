package com.nio.debug.sdk.ui.dialog.base

import android.view.Gravity
import android.view.View

/** Builds a BaseDialogFragment: its layout, gravity and the listener that binds its views. */
class DialogBuilder private constructor() {
    var gravity: Int = Gravity.NO_GRAVITY
    var layoutRes: Int = 0
    var viewListener: ViewListener? = null

    fun build(): BaseDialogFragment = BaseDialogFragment().also { it.builder = this }

    /** Binds the views of the laid-out dialog. */
    fun interface ViewListener {
        fun onViewCreated(view: View, fragment: BaseDialogFragment)
    }

    companion object {
        fun newBuilder(): DialogBuilder = DialogBuilder()
    }
}
