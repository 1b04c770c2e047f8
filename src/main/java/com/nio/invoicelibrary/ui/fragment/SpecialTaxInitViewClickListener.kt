/*
 * Click handler that moves focus to the fragment's dutyParagraph LinearEdit field and then logs
 * the click with Sensors Data.
 */
package com.nio.invoicelibrary.ui.fragment

import android.view.View
import com.nio.invoicelibrary.R
import com.nio.invoicelibrary.widgets.LinearEdit
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class SpecialTaxInitViewClickListener(private val fragment: SpecialTaxFragment) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // requireView throws if the fragment has no view yet or it was destroyed, so this click
        // must arrive while the view exists.
        val dutyParagraph = fragment.requireView().findViewById<LinearEdit>(R.id.dutyParagraph)
        fragment.focusView(dutyParagraph)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
