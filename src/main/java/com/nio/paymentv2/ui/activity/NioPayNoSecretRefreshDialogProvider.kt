/*
 * Builds a new dialog on each invoke for the no-secret setting activity, with close and refresh
 * button labels and a refresh message; the right button calls the activity's refreshResult.
 */
package com.nio.paymentv2.ui.activity

import com.nio.paymentsdk.R
import com.nio.paymentsdk.ui.view.NioPayConfirmDialog

internal class NioPayNoSecretRefreshDialogProvider( private val activity: NioPayNoSecretSettingActivity ) : () -> NioPayConfirmDialog{

    fun createRefreshDialog(): NioPayConfirmDialog {

        return NioPayConfirmDialog(activity).apply {
            setLiftText(activity.resources.getString(R.string.fd_pay_close))
            setRightText(activity.resources.getString(R.string.fd_pay_refresh))
            setRightListener {
                // The qualified this names the provider's activity field rather than anything on
                // the dialog receiver.
                this@NioPayNoSecretRefreshDialogProvider.activity.refreshResult()
            }
            setMsg(activity.resources.getString(R.string.fd_nio_pay_no_secret_refresh_content))
        }
    }

    override fun invoke(): NioPayConfirmDialog {
        return  createRefreshDialog()
    }

}
