/*
 * Handles the confirm button of the activity-certificate input dialog in
 * AutoCommCreateInfoFragment. If the typed text parses as an Int, it is copied to the
 * auto_comm_activity_cert row, the soft keyboard is hidden and the dialog closes.
 */
package com.nio.auto.community.ui.fragment

import cn.com.evsano.base.utils.SystemUtils
import cn.com.evsano.base.widget.InputDialog
import cn.com.evsano.common.base.utils.ToastUtil
import com.nio.auto.community.R
import com.nio.auto.community.ui.view.CustomItemClickNextView
import kotlin.jvm.internal.Ref

internal class ActivityCertClickListener(
    private val fragment: AutoCommCreateInfoFragment,
    private val errorMsg: Ref.ObjectRef<String>
) : InputDialog.OnClickListener {
    override fun onClick(dialog: InputDialog?) {
        try {
            // parsing validates that the input is a number
            dialog!!.inputText?.toInt()
            dialog.editText?.clearFocus()
            fragment.requireView().findViewById<CustomItemClickNextView>(R.id.auto_comm_activity_cert)
                .setRightText(dialog.inputText)
            SystemUtils.hideSoftInput(fragment.activity)
            dialog.dismiss()
        } catch (e: Exception) {
            ToastUtil.show(fragment.context, errorMsg.element)
        }
    }

}
