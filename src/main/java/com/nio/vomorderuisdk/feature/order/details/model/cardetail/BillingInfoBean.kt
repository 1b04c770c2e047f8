package com.nio.vomorderuisdk.feature.order.details.model.cardetail

/** The bills of a car order: each payment made. */
class BillingInfoBean {
    var paymentInfo: List<PaymentInfoBean>? = null

    class PaymentInfoBean {
        var paymentNo: String? = null
        var title: String? = null
        var amount: String? = null
    }
}
