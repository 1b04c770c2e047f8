package com.nio.vomconfuisdk.feature.car

import android.widget.TextView
import com.nio.vomconfuisdk.bean.CommonOptionBean
import com.nio.vomconfuisdk.nio.R
import com.nio.vomuicore.domain.bean.SubsidyBean

/** The coupon of the version came: it becomes the selected one and the battery page shows it. */
internal class SelectVersionActivityOnCreate5Runnable(private val activity: SelectVersionActivity,
                                                      private val coupon: CommonOptionBean) : Runnable {
    override fun run() {
        activity.getSelectedCoupon().setCoupon(coupon)
        activity.getBatteryFragment()?.updateCoupon(activity.getSelectedCoupon())
    }
}

/** The subsidy of the version came: its country and city amounts show under the price. */
internal class SelectVersionActivityOnCreate7Runnable(private val activity: SelectVersionActivity,
                                                      private val subsidy: SubsidyBean) : Runnable {
    override fun run() {
        activity.findViewById<TextView>(R.id.tv_subsidy).text =
            listOfNotNull(subsidy.countrySubsidy, subsidy.citySubsidy).joinToString(" + ")
    }
}
