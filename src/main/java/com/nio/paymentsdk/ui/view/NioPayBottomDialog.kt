package com.nio.paymentsdk.ui.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** A sheet at the bottom of the screen with a title, a text and a close button. */
class NioPayBottomDialog(context: Context, title: String, message: String?) : Dialog(context) {
    init {
        val close = TextView(context).apply { text = "关闭"; gravity = Gravity.CENTER }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = title })
            addView(TextView(context).apply { text = message ?: "" })
            addView(close)
        })
        window?.setGravity(Gravity.BOTTOM)
        close.setOnClickListener(`NioPayBottomDialog$$Lambda$0`(this))
    }

    fun onCloseClick(view: android.view.View?) {
        dismiss()
    }
}
