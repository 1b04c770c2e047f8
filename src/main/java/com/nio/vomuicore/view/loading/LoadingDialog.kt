package com.nio.vomuicore.view.loading

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/** A spinner over the screen while a call runs. */
class LoadingDialog(activity: Activity) : Dialog(activity) {
    init {
        setContentView(ProgressBar(activity))
        setCancelable(false)
    }
}
