package com.nio.vomorderuisdk.feature.order.details.model

import com.nio.vomordersdk.model.OrderDetailsInfo

/** The finance card of an order: whether a loan is recommended for it. */
class FinanceModel {
    var isDisplayRecommendLoan = false
    var orderDetailsInfo: OrderDetailsInfo? = null
}
