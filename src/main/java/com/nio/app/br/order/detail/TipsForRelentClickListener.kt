/*
 * Confirm button of the renewal tip dialog built in renewOrder: it closes the dialog, then starts
 * relent on the fragment.
 */
package com.nio.app.br.order.detail

import android.content.DialogInterface
import cn.com.evsano.common.base.dialog.CommonAlertDialog

class TipsForRelentClickListener(private val fragment: BrOdFragment) : CommonAlertDialog.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        fragment.relent()
    }
}
