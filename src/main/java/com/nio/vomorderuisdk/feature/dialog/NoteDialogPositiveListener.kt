/*
 * Forwards a click to the note dialog's positive listener, read when the click happens, and leaves
 * the dialog open.
 */
package com.nio.vomorderuisdk.feature.dialog

import android.view.View
import android.widget.TextView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class NoteDialogPositiveListener(dialog: NoteDialog, tvPositive: TextView) : View.OnClickListener {
    private  val tvPositive: TextView
    private val dialog: NoteDialog
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val listener = dialog.mPostiveListener
        if (listener != null) {
            // The listener receives the positive TextView instead of the clicked view.
            listener.onClick(tvPositive)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    init {
        this.tvPositive = tvPositive
        this.dialog = dialog
    }
}
