/*
 * Handles a click on the dialog's right button: it notifies the optional callback, then dismisses
 * the dialog, then reports the click to analytics.
 */
package com.nio.vomorderuisdk.feature.bill.withhold

import android.view.View

import com.nio.vomuicore.view.dialog.CommonAlertDialog.OnRightClickListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TextScrollTipClickListener(listener: OnRightClickListener?, dialog: TextScrollTipDialog) : View.OnClickListener {
    private val listener: OnRightClickListener?
    private val dialog: TextScrollTipDialog
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // A null callback is allowed; the dialog still closes.
        if (this.listener != null) {
            this.listener.onRightClick()
        }
        // Dismissal comes after the callback, so the callback still runs while the dialog is
        // showing.
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    init {
        this.listener = listener
        this.dialog = dialog
    }
}
