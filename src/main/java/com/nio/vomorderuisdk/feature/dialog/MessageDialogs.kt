package com.nio.vomorderuisdk.feature.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.nio.vomuicore.base.BDialog
import com.nio.vomuicore.view.picker.view.DialogBuilder
import com.niohouse.orderuisdk.R

/** A message with a button that closes it: the layout of the order SDK's notice dialogs. */
abstract class MessageDialog(builder: DialogBuilder, message: CharSequence?) : BDialog(builder) {
    @JvmField
    protected val view: View = LayoutInflater.from(context).inflate(R.layout.dlg_note, contentContainer, true)

    @JvmField
    protected val tvPositive: TextView = view.findViewById(R.id.tv_positive)

    @JvmField
    protected val ivClose: View = view.findViewById(R.id.iv_close)

    init {
        view.findViewById<TextView>(R.id.tv_content).text = message
    }
}

/** Asks for the identity documents an order needs. */
class CertificateDialog(builder: DialogBuilder, message: CharSequence?) : MessageDialog(builder, message) {
    init {
        tvPositive.setOnClickListener(`CertificateDialog$$Lambda$1`(this))
    }

    fun onPositiveClick(v: View) {
        dismiss()
    }
}

/** Tells about a deduction from the payment. */
class CutPaymentDialog(builder: DialogBuilder, message: CharSequence?) : MessageDialog(builder, message) {
    init {
        tvPositive.setOnClickListener(`CutPaymentDialog$$Lambda$0`(this))
    }

    fun onPositiveClick(v: View) {
        dismiss()
    }
}

/** Shows a letter to the owner. */
class LetterDialog(builder: DialogBuilder, message: CharSequence?) : MessageDialog(builder, message) {
    init {
        ivClose.setOnClickListener(`LetterDialog$$Lambda$0`(this))
    }

    fun onCloseClick(v: View) {
        dismiss()
    }
}

/** Shows a hint. */
class ShowHintDialog(builder: DialogBuilder, message: CharSequence?) : MessageDialog(builder, message) {
    init {
        tvPositive.setOnClickListener(`ShowHintDialog$$Lambda$0`(this))
    }

    fun onPositiveClick(v: View) {
        dismiss()
    }
}

/** A note; its positive button tells the caller's listener, its close button only closes. */
class NoteDialog(builder: DialogBuilder, message: CharSequence?) : MessageDialog(builder, message) {
    var mPostiveListener: View.OnClickListener? = null

    init {
        tvPositive.setOnClickListener(NoteDialogPositiveListener(this, tvPositive))
        ivClose.setOnClickListener(NoteDialogCloseListener(this))
    }
}
