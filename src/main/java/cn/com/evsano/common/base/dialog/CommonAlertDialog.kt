package cn.com.evsano.common.base.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** The app's confirm dialog: a message with a confirm and a cancel button. */
class CommonAlertDialog private constructor(private val dialog: AlertDialog) : DialogInterface by dialog {
    fun interface OnClickListener {
        fun onClick(dialog: DialogInterface, which: Int)
    }

    fun show() = dialog.show()

    fun isShowing() = dialog.isShowing

    fun setCancelable(cancelable: Boolean) = dialog.setCancelable(cancelable)

    fun setCanceledOnTouchOutside(cancel: Boolean) = dialog.setCanceledOnTouchOutside(cancel)

    fun setOnKeyListener(listener: DialogInterface.OnKeyListener?) = dialog.setOnKeyListener(listener)

    class Builder(context: Context?) {
        private val context: Context = context!!
        private val builder = AlertDialog.Builder(this.context)

        fun setMessage(message: Int) = apply { builder.setMessage(message) }

        fun setMessageText(message: CharSequence?) = setMessage(message)

        /** The one button of a notice. */
        fun setSingleButton(text: Int, listener: OnClickListener?) = setPositiveButton(text, listener)

        fun setButton(text: Int, listener: OnClickListener?) = setPositiveButton(text, listener)

        /** The cancel button ("取消"). */
        fun setNegativeButton(listener: OnClickListener?) = setNegativeButton("取消", listener)

        fun build() = create()


        fun setMessage(message: CharSequence?) = apply { builder.setMessage(message) }

        fun setTitle(title: CharSequence?) = apply { builder.setTitle(title) }

        fun setContent(message: Int) = apply { builder.setMessage(message) }

        fun setPositiveButton(text: Int, listener: OnClickListener?): Builder = setPositiveButton(context.getString(text), listener)

        fun setNegativeButton(text: Int, listener: OnClickListener?): Builder = setNegativeButton(context.getString(text), listener)

        fun setNeutralButton(text: Int, listener: OnClickListener?) = apply {
            builder.setNeutralButton(text) { d, which -> listener?.onClick(d, which) ?: d.dismiss() }
        }

        fun setPositiveButton(text: CharSequence, listener: OnClickListener?) = apply {
            builder.setPositiveButton(text) { d, which -> listener?.onClick(d, which) ?: d.dismiss() }
        }

        fun setNegativeButton(text: CharSequence, listener: OnClickListener?) = apply {
            builder.setNegativeButton(text) { d, which -> listener?.onClick(d, which) ?: d.dismiss() }
        }

        /** The confirm button ("确定"). */
        fun setPositiveListener(listener: OnClickListener?) = setPositiveButton("确定", listener)

        fun setOnConfirmListener(listener: OnClickListener?) = setPositiveListener(listener)

        fun create() = CommonAlertDialog(builder.create())

        /** The cancel side's button. */
        fun setCancelButton(text: Int, listener: DialogInterface.OnClickListener?) = apply { builder.setNegativeButton(text, listener) }

        /** The confirm side's button. */
        fun setConfirmButton(text: Int, listener: DialogInterface.OnClickListener?) = apply { builder.setPositiveButton(text, listener) }
    }
}
