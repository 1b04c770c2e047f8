/*
 * When tapped, shows the fragment's NEDC mileage detail in its tips dialog, anchored at the
 * distance tips text. Nothing happens if the battery info is null or the detail text is null or
 * empty.
 */
package com.nio.vomconfuisdk.feature.car.fragment

import android.view.View
import android.widget.TextView
import com.nio.vomconfuisdk.nio.R

internal class NedcTipsClickListener(private val fragment: BatterySelectFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val batteryInfo = BatterySelectFragment.getBatteryInfo(fragment)
        if (batteryInfo == null || batteryInfo.nedcMileageDetail.isNullOrEmpty()) {
            return
        }

        BatterySelectFragment.getTipsDialog(fragment)?.setTips(batteryInfo.nedcMileageDetail)

        // requireView throws if the fragment currently has no view.
        BatterySelectFragment.getTipsDialog(fragment)?.show(
            fragment.requireView().findViewById<TextView>(R.id.tv_syn_distance_tips)
        )
    }
}
