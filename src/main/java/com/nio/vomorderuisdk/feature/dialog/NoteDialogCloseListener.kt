/*
 * Closes the note dialog when the close view is clicked, then reports the click to analytics.
 */
package com.nio.vomorderuisdk.feature.dialog

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class NoteDialogCloseListener(dialog: NoteDialog) : View.OnClickListener {
    private val dialog: NoteDialog
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    init {
        this.dialog = dialog
    }
}
