/*
 * Singleton alert-dialog button listener that only dismisses the dialog it was clicked in,
 * whatever button index is passed.
 */
package com.nio.pe.oss.mypowerhome.library.view

import android.content.DialogInterface
import cn.com.evsano.common.base.dialog.CommonAlertDialog

internal object ReservationTimeSelectionActivityShowEndChargingOptionDialog1 : CommonAlertDialog.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
