package com.nio.vomorderuisdk.feature.order.details.model

/** The bill card of an order detail: what was paid. */
class MyBillInfoModel {
    var amount: String? = null
}
