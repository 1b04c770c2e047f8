package com.nio.vomorderuisdk.feature.order.details.model.pe

/** The payment card of a PE order: the amount paid. */
class PaymentDetailModel {
    var amount: String? = null
}
