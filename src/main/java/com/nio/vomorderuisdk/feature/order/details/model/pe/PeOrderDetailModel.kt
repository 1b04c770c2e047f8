package com.nio.vomorderuisdk.feature.order.details.model.pe

/** The order card of a PE order: its number and the site survey (explore) number. */
class PeOrderDetailModel {
    var orderNo: String? = null
    var exploreNo: String? = null
}
