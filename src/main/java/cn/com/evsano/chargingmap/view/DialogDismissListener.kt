package cn.com.evsano.chargingmap.view

import android.app.Activity
import android.content.DialogInterface

/** Closing the progress dialog closes the screen behind it. */
class DialogDismissListener(private val activity: Activity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.finish()
    }
}
