/*
 * Reacts to the country radio button by resetting the info fragment's address text to the
 * select-address prompt and tagging its country view with CN.
 */
package com.nio.moments.establish.fragment

import android.widget.RadioGroup
import com.nio.moments.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CountryCheckedListener(val fragment:EstInfoFragment) : RadioGroup.OnCheckedChangeListener {
    @SensorsDataInstrumented
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == R.id.rb_country) {
            fragment.addressView.setText(R.string.moments_establish_circle_select_address)
            fragment.countryView.tag = "CN"
        }
        // Every checked change is tracked here, including ids other than rb_country that change
        // nothing.
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
    }
}
