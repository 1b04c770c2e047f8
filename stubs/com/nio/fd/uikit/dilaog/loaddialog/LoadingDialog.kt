// Stand-in for the in-house UI kit's loading dialog: a plain dialog with a spinner.
package com.nio.fd.uikit.dilaog.loaddialog

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
    }
}
