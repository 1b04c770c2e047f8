package com.nio.vomorderuisdk.feature.cartab.model

/** A surprise box on the car tab: where it leads. */
class SurpriseBoxBean {
    var link: String? = null
}
