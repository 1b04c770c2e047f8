/*
 * Works as a () -> NioPayConfirmDialog factory for the auto-pay manager activity: each invoke
 * builds a new dialog whose right button, labelled with an OK string resource, only dismisses it.
 */
package com.nio.paymentv2.ui.activity

import com.nio.paymentsdk.R
import com.nio.paymentsdk.ui.view.NioPayConfirmDialog

internal class NioPayAutoPayErrorDialogProvider(private val activity: NioPayAutoPayManagerActivity) :
    () -> NioPayConfirmDialog {
    private fun createErrorDialog(): NioPayConfirmDialog {
        return NioPayConfirmDialog(activity).apply {
            setLiftText("")
            setRightText(activity.resources.getString(R.string.fd_pay_nio_pay_lak_phone_hint_ok))
            setRightListener { this@apply.dismiss() }
        }
    }

    override fun invoke(): NioPayConfirmDialog {
        return createErrorDialog()
    }

}
