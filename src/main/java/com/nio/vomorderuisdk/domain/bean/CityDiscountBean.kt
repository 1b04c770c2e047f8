package com.nio.vomorderuisdk.domain.bean

/** The discount of an order's city. */
class CityDiscountBean {
    var discountDesc: String? = null
}
