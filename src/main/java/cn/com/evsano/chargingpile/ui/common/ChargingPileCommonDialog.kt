package cn.com.evsano.chargingpile.ui.common

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** The charging pages' alert: title, message and one confirm button; it is not cancelled by back or outside taps. */
class ChargingPileCommonDialog(context: Context) : AlertDialog(context) {

    class Builder(private val context: Context) {
        private var title: CharSequence? = null
        private var message: CharSequence? = null
        private var confirmText: CharSequence? = null
        private var confirmListener: DialogInterface.OnClickListener? = null

        fun setTitle(title: CharSequence?) = apply { this.title = title }

        fun setMessage(message: CharSequence?) = apply { this.message = message }

        fun setConfirmButton(text: CharSequence?, listener: DialogInterface.OnClickListener?) = apply {
            confirmText = text
            confirmListener = listener
        }

        private var cancelText: CharSequence? = null
        private var cancelListener: DialogInterface.OnClickListener? = null

        /** The cancel button. */
        fun setCancelButton(text: CharSequence?, listener: DialogInterface.OnClickListener?) = apply {
            cancelText = text
            cancelListener = listener
        }

        fun create(): ChargingPileCommonDialog = ChargingPileCommonDialog(context).apply {
            setTitle(title)
            setMessage(message)
            setButton(DialogInterface.BUTTON_POSITIVE, confirmText, confirmListener)
            if (cancelText != null) setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, cancelListener)
            setCancelable(false)
        }
    }
}
