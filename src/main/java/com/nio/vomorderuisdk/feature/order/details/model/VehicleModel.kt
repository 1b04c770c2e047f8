package com.nio.vomorderuisdk.feature.order.details.model

/** The vehicle card of an order's detail: two titled lines (price and description), configuration and location shown or not. */
class VehicleModel {
    var carName: String? = null
    var priceTitle: String? = null
    var price: String? = null
    var descTitle: String? = null
    var desc: String? = null
    var isShowConf = true
    var isDisplayLocation = true
    private var configuration = false

    fun hasConfiguration(has: Boolean) {
        configuration = has
    }

    fun hasConfiguration(): Boolean = configuration
}
