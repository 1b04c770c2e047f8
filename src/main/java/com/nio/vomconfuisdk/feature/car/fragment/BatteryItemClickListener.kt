/*
 * Handles a tap on a battery row. It resets the fragment's selected-text label and then looks up
 * the tapped entry in the fragment's battery data. When an entry exists at that position, it
 * stores the entry's feature id and the chosen battery, broadcasts the position as a string and
 * refreshes the selection using the adapter item's title.
 */
package com.nio.vomconfuisdk.feature.car.fragment

import com.nio.vomconfuisdk.feature.car.adapter.BatteryAdapter
import com.nio.vomuicore.messenger.Messenger

class BatteryItemClickListener(
    private val fragment: BatterySelectFragment
) : BatteryAdapter.OnItemClickListener {

    override fun onItemClick(position: Int) {
        BatterySelectFragment.setSelectedText(fragment, "选择电池容量")
        val batteryInfo = BatterySelectFragment.getBatteryInfo(fragment)
        val batteryBenefitItem = batteryInfo?.data?.getOrNull(position)
        // An out-of-range position or missing data stops here, after only the label has changed.
        if (batteryBenefitItem == null) {
            return
        }
        BatterySelectFragment.getDataFactory(fragment)?.setFeatureId(batteryBenefitItem.featureId)
        BatterySelectFragment.setSelectedBattery(fragment, batteryBenefitItem)
        Messenger.getDefault().send(position.toString(), "BATTERY_CAPACITY_CHANGE_POSITION")
        BatterySelectFragment.updateSelection(
            fragment,
            BatterySelectFragment.getBatteryAdapter(fragment)?.getItem(position)?.title,
            false
        )
    }
}
