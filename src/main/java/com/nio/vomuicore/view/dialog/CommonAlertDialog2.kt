package com.nio.vomuicore.view.dialog

import com.nio.vomuicore.R
import com.nio.vomuicore.view.dialog.base.BaseDialogFragment
import com.nio.vomuicore.view.dialog.base.DialogBuilder

/** Builds a message dialog with a left and a right button on a DialogBuilder. */
class CommonAlertDialog2 {
    companion object {
    @JvmStatic
    fun build(builder: DialogBuilder, message: String?, left: String?, right: String?,
              leftListener: CommonAlertDialog.OnLeftClickListener?,
              rightListener: CommonAlertDialog.OnRightClickListener?): BaseDialogFragment {
        builder.contentResId = R.layout.dlg_common_alert
        builder.onCreateViewListener = DialogBuilder.OnCreateViewListener { view, dialog ->
            CommonAlertDialog.bind(view, dialog, message, left, right, leftListener, rightListener)
        }
        return BaseDialogFragment().apply { setBuilder(builder) }
    }
}
}
