package com.nio.vomuicore.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import com.nio.vomuicore.view.picker.view.DialogBuilder

/** Base of the SDK's dialogs: a full-width window whose content goes into contentContainer. */
open class BDialog(builder: DialogBuilder) {
    @JvmField
    protected val context: Context = builder.context

    @JvmField
    protected val contentContainer: FrameLayout = FrameLayout(context)

    private val dialog = Dialog(context).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(contentContainer)
        setCancelable(builder.isCancelable)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(builder.gravity)
    }

    fun <T : View> findViewById(id: Int): T = contentContainer.findViewById(id)

    open fun show() {
        dialog.show()
    }

    open fun dismiss() {
        dialog.dismiss()
    }

    fun isShowing(): Boolean = dialog.isShowing
}
