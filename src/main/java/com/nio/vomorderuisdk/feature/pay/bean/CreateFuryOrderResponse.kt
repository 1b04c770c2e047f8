package com.nio.vomorderuisdk.feature.pay.bean

/** A created Fury order. */
class CreateFuryOrderResponse {
    var orderNo: String? = null
}
