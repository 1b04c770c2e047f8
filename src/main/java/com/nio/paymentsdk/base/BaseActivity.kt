package com.nio.paymentsdk.base

import androidx.appcompat.app.AppCompatActivity
import com.nio.fd.uikit.dilaog.loaddialog.LoadingDialog

/** The cashier's screens: a loading dialog while the pay server answers. */
open class BaseActivity : AppCompatActivity() {
    private var loadingDialog: LoadingDialog? = null

    fun showLoading() {
        val dialog = loadingDialog ?: LoadingDialog(this).also { loadingDialog = it }
        if (!dialog.isShowing) dialog.show()
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    /** Asks again after a failed load; the screens that load something override it. */
    open fun onReload() {
    }

    override fun onDestroy() {
        dismissLoading()
        super.onDestroy()
    }
}
