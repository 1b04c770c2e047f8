package com.nio.vomorderuisdk.feature.cartab.model

/** A person who serves the car (fellow or city manager): name, phone and the page about them. */
class OrderCarScrModel {
    var name: String? = null
    var mobile: String? = null
    var link: String? = null
}
