package com.nio.vomconfuisdk.feature.car

import com.nio.vomconfuisdk.bean.CommonOptionBean

/** The coupon picked for the version (none when null). */
class SelectedCoupon {
    private var coupon: CommonOptionBean? = null

    fun setCoupon(coupon: CommonOptionBean?) {
        this.coupon = coupon
    }

    fun getCoupon() = coupon
}
