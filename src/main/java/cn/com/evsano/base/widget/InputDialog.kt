package cn.com.evsano.base.widget

import android.app.AlertDialog
import android.content.Context
import android.text.InputType
import android.widget.EditText

/** A dialog asking for one number: its confirm button hands the dialog to the listener, which dismisses it. */
class InputDialog(context: Context, title: String?, private val listener: OnClickListener) : AlertDialog(context) {
    private val edit = EditText(context).apply { inputType = InputType.TYPE_CLASS_NUMBER }

    init {
        setTitle(title)
        setView(edit)
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok)) { _, _ -> }
    }

    override fun show() {
        super.show()
        // The listener decides whether the dialog closes.
        getButton(BUTTON_POSITIVE).setOnClickListener { listener.onClick(this) }
    }

    /** The text typed. */
    val inputText: String?
        get() = edit.text?.toString()

    /** The input field. */
    val editText: EditText?
        get() = edit

    interface OnClickListener {
        fun onClick(dialog: InputDialog?)
    }
}
