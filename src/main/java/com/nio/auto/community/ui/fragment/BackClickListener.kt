/*
 * Back-button handler for AutoCommCreateInfoFragment that navigates back, hides the keyboard and
 * reports the click to Sensors analytics.
 */
package com.nio.auto.community.ui.fragment

import android.view.View
import cn.com.evsano.base.utils.SystemUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class BackClickListener(private val fragment: AutoCommCreateInfoFragment) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The activity is used only while it is neither destroyed nor finishing; otherwise only
        // the tracking call runs.
        fragment.activity?.let {
            if (!it.isDestroyed && !it.isFinishing) it else null
        }?.also {
            it.onBackPressed()
            SystemUtils.hideSoftInput(it)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
