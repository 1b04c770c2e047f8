/*
 * Time picker callback that shows the picked moment in the fragment's tvTime view as "yyyy-MM-dd
 * HH:mm", using the default locale. It stores the raw milliseconds in that view's tag, then
 * refreshes the fragment.
 */
package com.nio.so.report.feature.main.fragment

import android.view.View
import android.widget.TextView
import com.nio.fd.uikit.pickerview.interfaces.OnTimePickListener
import com.nio.fd.uikit.pickerview.model.PickerResult
import com.nio.so.commonlib.utils.TimeUtils
import com.nio.so.report.R
import java.text.SimpleDateFormat
import java.util.Locale

internal class ReportMainFragmentInitChooseTimeView2(
    private val fragment: ReportMainFragment
) :
    OnTimePickListener {
    override fun onTimePick(view: View,result: PickerResult) {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm".trim(), Locale.getDefault())
        fragment.requireView().findViewById<TextView>(R.id.tvTime)
            .text = TimeUtils.formatTime(result.timeMillsSecond, format)
        fragment.requireView().findViewById<TextView>(R.id.tvTime)
            .tag = result.timeMillsSecond
        fragment.refresh()
    }
}
