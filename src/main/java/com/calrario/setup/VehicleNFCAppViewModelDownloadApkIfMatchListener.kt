/*
 * Handles a click in the download prompt by closing the dialog, then calling requestApk with the
 * view model and activity held by the consumer.
 */
package com.calrario.setup

import android.content.DialogInterface
import cn.com.evsano.common.base.dialog.CommonAlertDialog

internal class VehicleNFCAppViewModelDownloadApkIfMatchListener(
    private val consumer: VehicleNFCAppViewModelDownloadApkIfMatchConsumer
) : CommonAlertDialog.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        consumer.viewModel.requestApk(consumer.activity)
    }
}
