package com.nio.vomorderuisdk.domain.bean

/** A delivery centre of a city. */
class DeliveryCenterBean {
    var id: String? = null
    var name: String? = null
    var address: String? = null
}
