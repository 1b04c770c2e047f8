package com.nio.vomorderuisdk.feature.order.details.model.cardetail

/** One line of a detail card: label, value, whether the value is highlighted or may be copied. */
class CarCommonItemBean {
    var key: String? = null
    var value: String? = null
    var isShowColor = false
    var isCloneable = false
}
