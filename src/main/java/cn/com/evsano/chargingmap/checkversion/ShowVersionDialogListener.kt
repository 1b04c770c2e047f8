package cn.com.evsano.chargingmap.checkversion

import android.app.Activity
import android.content.DialogInterface

/** The version dialog's only button: the module may not run at this version, so its screen closes. */
class ShowVersionDialogListener(private val manager: MapVersionManager, private val activity: Activity) :
        DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        manager.disposable?.dispose()
        activity.finish()
    }
}
