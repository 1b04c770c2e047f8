/*
 * Click listener that checks the first of two radio buttons and unchecks the second. It stores
 * position 0 on the accident bean when one is given, then refreshes the fragment.
 */
package com.nio.so.report.feature.main.fragment

import android.view.View
import android.widget.RadioButton
import com.nio.so.report.data.InitInfo
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ReportMainFragmentAutoAddAccidentViewInlinedForEachLambda1(
    private val firstButton: RadioButton,
    private val secondButton: RadioButton,
    private val bean: InitInfo.PackageUserBean.AccidentInfoBean?,
    private val fragment: ReportMainFragment
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(it: View) {
        firstButton.isChecked = true
        secondButton.isChecked = false
        bean?.setSelectedPosition(0)
        // The refresh runs after the selection is stored, so it sees position 0.
        fragment.refresh()
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}
