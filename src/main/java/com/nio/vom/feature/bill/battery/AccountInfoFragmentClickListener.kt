/*
 * On click, opens the telegraph page with the fragment's orderNo argument, which is null when
 * there are no arguments or no such key, then records the click for Sensors auto-tracking.
 */
package com.nio.vom.feature.bill.battery

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class AccountInfoFragmentClickListener(private val fragment: AccountInfoFragment) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        TelegraphUtils.getInstance().openTelegraphPage(fragment, 2,
                fragment.arguments?.getString("orderNo"))
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
