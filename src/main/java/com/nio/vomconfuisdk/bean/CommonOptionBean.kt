package com.nio.vomconfuisdk.bean

/** A coupon offered with a version (its id, name and amount off). */
class CommonOptionBean(var id: String? = null, var name: String? = null, var amount: Double = 0.0)
