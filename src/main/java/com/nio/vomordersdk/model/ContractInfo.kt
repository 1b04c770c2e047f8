package com.nio.vomordersdk.model

/** A service contract offered with an order and the coupon bound to it. */
class ContractInfo(var contractNo: String? = null, var bindCoupon: BindCoupon? = null) {
    class BindCoupon(var couponId: String? = null, var couponName: String? = null, var couponPrice: Double = 0.0)
}
