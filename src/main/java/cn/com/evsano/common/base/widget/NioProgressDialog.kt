package cn.com.evsano.common.base.widget

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** The app's loading dialog: a spinner. */
class NioProgressDialog(context: Context?) : Dialog(context!!) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }
}
