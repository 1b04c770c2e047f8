/*
 * Runs when a capacity is chosen: it builds price text from that capacity and the mileage fixed at
 * construction, then stores the capacity and text on the PriceDetailModel and the text on the
 * fragment's data factory.
 */
package com.nio.vomconfuisdk.feature.car.fragment

import com.nio.vomuicore.feature.pricedetail.PriceDetailModel

internal class CapacityPriceAction(
    private val fragment: BatterySelectFragment,
    private val mileage: Int?,
    private val priceDetailModel: PriceDetailModel
) : (Int) -> Unit {

    override fun invoke(capacity: Int) {
        val priceText = BatterySelectFragment.buildPriceText(fragment, capacity, mileage)
        priceDetailModel.setCapacity(capacity)
        priceDetailModel.setPriceText(priceText)
        BatterySelectFragment.getDataFactory(fragment)?.setPriceText(priceText)
    }
}
