/*
 * Makes a new confirmation dialog for the no-secret setting activity on each invoke, setting only
 * its left and right button labels from string resources; no listeners or message are set here.
 */
package com.nio.paymentv2.ui.activity

import com.nio.paymentsdk.R
import com.nio.paymentsdk.ui.view.NioPayConfirmDialog

internal class NioPayNoSecretSettingDialogProvider(private val activity: NioPayNoSecretSettingActivity) :
    () -> NioPayConfirmDialog {
    fun createDialog(): NioPayConfirmDialog {
        return NioPayConfirmDialog(activity).apply {
            setLiftText(activity.resources.getString(R.string.fd_pay_no_secret_dialog_open_dialog_left_text))
            setRightText(activity.resources.getString(R.string.fd_pay_no_secret_dialog_open_dialog_right_text))
        }
    }

    override fun invoke(): NioPayConfirmDialog {
        return createDialog()
    }
}
