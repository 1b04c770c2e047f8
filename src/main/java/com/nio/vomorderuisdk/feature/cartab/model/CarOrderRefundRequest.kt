package com.nio.vomorderuisdk.feature.cartab.model

/** A refund asked for a car order, with the bank account it goes to. */
class CarOrderRefundRequest {
    var orderNo: String? = null
    var refundType: String? = null
    var reasonId: String? = null
    var refundReason: String? = null
    var amount: String? = null
    var name: String? = null
    var bankName: String? = null
    var payerAccount: String? = null
    var payerName: String? = null
    var accountType: String? = null
}
