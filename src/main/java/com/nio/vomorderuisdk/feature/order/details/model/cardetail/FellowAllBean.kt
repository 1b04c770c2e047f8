package com.nio.vomorderuisdk.feature.order.details.model.cardetail

/** The fellow owners of an order's car type and city; saleResult 0 means the list can be shown. */
class FellowAllBean {
    var saleResult: Int = 0
    var recordList: List<FellowBean>? = null
}
