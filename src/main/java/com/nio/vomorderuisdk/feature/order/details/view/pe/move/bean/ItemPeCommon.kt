package com.nio.vomorderuisdk.feature.order.details.view.pe.move.bean

/** One line of a PE move order's details: label, value, and whether the value may be copied. */
class ItemPeCommon {
    var key: String? = null
    var value: String? = null
    var isCloneable: Boolean = false
}
