package com.nio.vom.domian.bean

import com.nio.vomordersdk.model.CashPayDetailsInfo

/** A battery-rent month bill: its numbers, amounts, states and the payments made on it. */
class BatteryRentBillingBean {
    var billingNo: String? = null
    var orderNo: String? = null
    var deliveryNo: String? = null
    var vin: String? = null
    var billingType: String? = null
    var billingMonth: String? = null
    var paymentStatus: String? = null
    var withHoldingStatus: String? = null
    var vinWithHoldingStatus: String? = null
    var signStatus: String? = null
    var totalPeriod: String? = null
    var unPaidAmount: Double = 0.0
    var totalAmount: Double = 0.0
    var isPayable: Boolean = false
    var remittanceSignTip: String? = null
    var cashDetail: CashPayDetailsInfo? = null
    var paymentHistoryList: ArrayList<OrderPaymentHistoryBean>? = null
}
