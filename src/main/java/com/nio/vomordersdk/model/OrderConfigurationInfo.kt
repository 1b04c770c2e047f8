package com.nio.vomordersdk.model

/** A configuration of an order (or wish list): its order, the configuration's name and price. */
class OrderConfigurationInfo {
    var orderNo: String? = null
    var configName: String? = null
    var price: String? = null
}
