/*
 * Dialog button listener that dismisses the dialog and then invokes the callback with 0, whichever
 * button was pressed.
 */
package com.calrario.control.action.ac

import android.content.DialogInterface

import cn.com.evsano.common.base.dialog.CommonAlertDialog

internal class AcTurnOnConfirmActionShowDialogWithSingleButton1(private val callback: ((Int) -> Unit)) : CommonAlertDialog.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {
        di.dismiss()
        callback.invoke(0)
    }
}
