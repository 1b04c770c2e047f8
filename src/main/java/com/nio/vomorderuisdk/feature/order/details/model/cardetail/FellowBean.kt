package com.nio.vomorderuisdk.feature.order.details.model.cardetail

/** A fellow: an owner or the fellow who serves an order. */
class FellowBean {
    var name: String? = null
    var mobile: String? = null
    var link: String? = null
}
