/*
 * Handles the back button in ChargerCommentFragment by calling the host activity's onBackPressed,
 * doing nothing when no activity is attached, and then records the click with SensorsData.
 */
package cn.com.evsano.chargingpile.ui

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ChargerCommentBackListener(
    private val fragment: ChargerCommentFragment
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        fragment.activity?.onBackPressed()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
