package com.nio.so.commonlib.view.popupwindow

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/** A full-width popup window over an activity; subclasses make its content in initContentView. */
open class BasePopupWindow : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
    var activity: Activity? = null

    open fun initContentView() {
        isFocusable = true
        isOutsideTouchable = true
    }

    /** Shows the popup over the activity's window. */
    open fun showDialog() {
        val root = activity?.window?.decorView ?: return
        showAtLocation(root, Gravity.CENTER, 0, 0)
    }
}

/** A popup in the middle of the screen: a text and one or two buttons. */
class CenterConfirmDialog private constructor() : BasePopupWindow() {
    fun interface OnClickListener {
        fun onClick(dialog: CenterConfirmDialog, which: Int)
    }

    class Builder(private val activity: Activity) {
        private var content: String? = null
        private val buttons = mutableListOf<Pair<Int, OnClickListener>>()

        fun setContent(content: String?) = apply { this.content = content }
        fun setNegativeButton(text: Int, listener: OnClickListener) = apply { buttons.add(text to listener) }
        fun setPositiveButton(text: Int, listener: OnClickListener) = apply { buttons.add(text to listener) }
        fun setSingleButton(text: Int, listener: OnClickListener) = apply { buttons.add(text to listener) }

        fun build(): CenterConfirmDialog {
            val dialog = CenterConfirmDialog()
            dialog.activity = activity
            val root = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; setBackgroundColor(Color.WHITE) }
            root.addView(TextView(activity).apply { text = content })
            val row = LinearLayout(activity)
            buttons.forEachIndexed { which, (res, listener) ->
                row.addView(Button(activity).apply { setText(res); setOnClickListener { listener.onClick(dialog, which) } },
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            }
            root.addView(row)
            dialog.contentView = root
            dialog.height = ViewGroup.LayoutParams.WRAP_CONTENT
            return dialog
        }
    }
}
