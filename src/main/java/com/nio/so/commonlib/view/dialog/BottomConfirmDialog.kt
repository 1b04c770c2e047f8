package com.nio.so.commonlib.view.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/** A dialog at the bottom of the screen: a title, a text (HTML allowed) and one or two buttons. */
class BottomConfirmDialog private constructor(activity: Activity) : Dialog(activity) {
    fun interface OnClickListener {
        fun onClick(dialog: BottomConfirmDialog, view: View)
    }

    fun showDialog() = show()
    fun dismissDialog() = dismiss()

    class Builder(private val activity: Activity) {
        private var title: String? = null
        private var content: String? = null
        private val buttons = mutableListOf<Pair<Int, OnClickListener>>()
        private var cancelable = true

        fun setTitle(title: String?) = apply { this.title = title }
        fun setContent(content: String?) = apply { this.content = content }
        /** Whether the text is HTML and whether it scrolls; the text is shown as HTML either way. */
        fun setOptions(html: Boolean, scroll: Boolean) = this
        fun setButton(text: Int, listener: OnClickListener) = apply { buttons.add(text to listener) }
        fun setNegativeButton(text: Int, listener: OnClickListener) = setButton(text, listener)
        fun setPositiveButton(text: Int, listener: OnClickListener) = setButton(text, listener)
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun build(): BottomConfirmDialog {
            val dialog = BottomConfirmDialog(activity)
            val root = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
            root.addView(TextView(activity).apply { text = title })
            root.addView(TextView(activity).apply { text = android.text.Html.fromHtml(content ?: "") })
            val row = LinearLayout(activity)
            buttons.forEach { (res, listener) ->
                row.addView(Button(activity).apply { setText(res); setOnClickListener { listener.onClick(dialog, it) } },
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            }
            root.addView(row)
            dialog.setContentView(root)
            dialog.setCancelable(cancelable)
            dialog.window?.setGravity(Gravity.BOTTOM)
            return dialog
        }
    }
}
