/*
 * Confirmation dialog for deleting a certificate: delete and cancel taps go to the listener, and
 * on dismissal the dialog reports whether delete was tapped.
 */
package com.nio.app.certificate.ui.view.dialog

import android.view.LayoutInflater
import android.widget.TextView
import com.nio.app.otd.R
import com.nio.vomuicore.base.BDialog
import com.nio.vomuicore.view.picker.view.DialogBuilder

class MyCertificateManagerDialog constructor(builder: DialogBuilder) : BDialog(builder) {
    var mListener: ClickInterface? = null

    private val tvSecond: TextView

    private val tvCancel: TextView

    /**
     * Only the delete tap sets this and nothing resets it, so once it is set every later dismissal
     * reports true.
     */
    private var isDelete = false

    interface ClickInterface {
        fun mOnCancelClick()
        fun mOnOkClick()
        fun onDismiss(isDelete: Boolean)
    }


    init {
        LayoutInflater.from(context).inflate(R.layout.dlg_certificate_manager, contentContainer, true)
        tvSecond = findViewById(R.id.tv_second) as TextView
        tvCancel = findViewById(R.id.tv_cancel) as TextView

        //删除证件
        tvSecond.setOnClickListener {
            // Set before the callback, so a dismissal triggered from mOnOkClick already sees true.
            isDelete = true
            mListener?.mOnOkClick()
        }
        tvCancel.setOnClickListener {
            mListener?.mOnCancelClick()
        }
        setOnDismissListener {
            mListener?.onDismiss(isDelete)
        }
    }

    /**
     * 设置内部监听
     */
    fun setListener(listener: ClickInterface) {
        this.mListener = listener
    }
}
