package com.nio.vomuicore.view.dialog

import android.graphics.Color
import android.view.Gravity
import com.nio.vomuicore.view.dialog.base.BaseDialogFragment
import com.nio.vomuicore.R
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.nio.vomuicore.base.BDialog
import com.nio.vomuicore.view.picker.view.DialogBuilder

/** A message with one or two buttons; each button closes the dialog after its listener. */
class CommonAlertDialog @JvmOverloads constructor(
        builder: DialogBuilder,
        message: String?,
        rightText: String?,
        leftText: String? = null,
        private val leftListener: OnLeftClickListener? = null,
        private val rightListener: OnRightClickListener? = null
) : BDialog(builder) {
    private val tvMessage = TextView(context)

    init {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        tvMessage.text = message
        tvMessage.gravity = Gravity.CENTER
        root.addView(tvMessage)
        val buttons = LinearLayout(context)
        if (leftText != null) {
            buttons.addView(button(leftText) { leftListener?.onLeftClick() })
        }
        buttons.addView(button(rightText) { rightListener?.onRightClick() })
        root.addView(buttons)
        contentContainer.addView(root)
    }

    private fun button(text: String?, action: () -> Unit) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        setOnClickListener {
            action()
            dismiss()
        }
    }

    /** Replaces the message. */
    fun setContext(message: String?) {
        tvMessage.text = message
    }

    fun interface OnLeftClickListener {
        fun onLeftClick()
    }

    fun interface OnRightClickListener {
        fun onRightClick()
    }

    companion object {
        internal fun bind(view: View, dialog: BaseDialogFragment, message: String?, left: String?, right: String?,
                          leftListener: OnLeftClickListener?, rightListener: OnRightClickListener?) {
            view.findViewById<TextView>(R.id.tv_content).apply { addTextChangedListener(ContentTextWatcher(this)); text = message }
            view.findViewById<TextView>(R.id.tv_left).apply {
                text = left
                setOnClickListener { leftListener?.onLeftClick(); dialog.dismiss() }
            }
            view.findViewById<TextView>(R.id.tv_right).apply {
                text = right
                setOnClickListener { rightListener?.onRightClick(); dialog.dismiss() }
            }
        }
    }
}
