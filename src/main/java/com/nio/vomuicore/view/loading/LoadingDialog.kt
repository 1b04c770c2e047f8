package com.nio.vomuicore.view.loading

import android.app.Activity
import android.app.Dialog
import com.nio.vomuicore.R

/** The module's loading indicator. */
class LoadingDialog(activity: Activity) : Dialog(activity, R.style.vom_dialog) {
    init {
        setContentView(R.layout.dlg_loading)
        setCancelable(false)
    }
}
