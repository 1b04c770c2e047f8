package com.nio.vomorderuisdk.feature.order.details.bean

/** What the order detail page was opened for: the order and the delivery centre chosen. */
class OrderDetailParams {
    var orderNo: String? = null
    var deliveryCenterName: String? = null
}
