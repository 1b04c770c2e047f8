/*
 * Dialog button handler that starts the given intent only when it names a component, then always
 * dismisses the dialog.
 */
package cn.com.evsano.chargingmap.view

import android.content.DialogInterface
import android.content.Intent
import cn.com.evsano.common.base.dialog.CommonAlertDialog

internal class OutOfOrderDialogClickListener(
    private val activity: ChargingPileScanNewActivity,
    private val intent: Intent
) : CommonAlertDialog.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        intent.takeIf { it.component != null }
            ?.run { activity.startActivity(this) }
        dialog.dismiss()
    }
}
