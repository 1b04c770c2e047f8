package com.nio.vomordersdk.model

/** What the intention order's confirm page saves: the order, its owner, delivery city and centre. */
class OrderRequestInfo {
    var orderNo: String? = null
    var ownerName: String? = null
    var ownerPhone: String? = null
    var deliverCityId: String? = null
    var deliveryCenterId: String? = null
}
