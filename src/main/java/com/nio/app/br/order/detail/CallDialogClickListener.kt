/*
 * Confirm button of the call dialog built in showCallDialog: it closes the dialog, then has the
 * fragment open the dialer with the number.
 */
package com.nio.app.br.order.detail

import android.content.DialogInterface
import cn.com.evsano.common.base.dialog.CommonAlertDialog

class CallDialogClickListener(private val fragment: BrOdFragment, private val phoneNumber: String) :
    CommonAlertDialog.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        fragment.callPhone(phoneNumber)
    }
}
