package com.nio.vomuicore.feature.pricedetail

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.nio.vomuicore.R
import com.nio.vomuicore.domain.bean.SubsidyInfoBean
import com.nio.vomuicore.view.dialog.base.BaseDialogFragment
import com.nio.vomuicore.view.dialog.base.DialogBuilder
import com.nio.vomuicore.view.dialog.base.OnDialogDismissListener

/** The subsidy policy: its tips and each battery feature's subsidy, the checked one marked. */
class SubsidyTipDialog : BaseDialogFragment() {
    fun interface OnCloseListener {
        fun onClose()
    }

    private var info: SubsidyInfoBean? = null
    private var closeListener: OnCloseListener? = null
    private var dismissListener: OnDialogDismissListener? = null

    fun setParams(builder: DialogBuilder, args: Bundle, tag: String?, closeListener: OnCloseListener) {
        setBuilder(builder)
        arguments = args
        info = args.getParcelable("subsidyInfo")
        this.closeListener = closeListener
    }

    fun setSubsidyInfo(info: SubsidyInfoBean) {
        this.info = info
    }

    fun setOnDismissListener(listener: OnDialogDismissListener) {
        dismissListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dlg_subsidy_tip, container, false)
        view.findViewById<TextView>(R.id.tv_tip).text = info?.tips
        view.findViewById<TextView>(R.id.tv_subsidy_list).text = info?.data.orEmpty()
            .joinToString("\n") { (if (it.isChecked) "✓ " else "") + it.title + " " + it.subsidy }
        view.findViewById<View>(R.id.iv_close).setOnClickListener { closeListener?.onClose() }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDialogDismiss()
    }
}
