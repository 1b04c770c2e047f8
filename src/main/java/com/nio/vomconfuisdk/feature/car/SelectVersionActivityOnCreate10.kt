/*
 * Runnable that clears the coupon on the activity's selected coupon object, if one exists, and
 * passes that object to the battery fragment when the fragment is present.
 */
package com.nio.vomconfuisdk.feature.car

internal class SelectVersionActivityOnCreate10(private val activity: SelectVersionActivity):
    Runnable{
    override fun run() {
        if (activity.getSelectedCoupon() != null) {
            activity.getSelectedCoupon().setCoupon(null)
            activity.getBatteryFragment()?.updateCoupon(activity.getSelectedCoupon())
        }
    }
}
