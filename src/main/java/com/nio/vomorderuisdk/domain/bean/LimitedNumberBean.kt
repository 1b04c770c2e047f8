package com.nio.vomorderuisdk.domain.bean

/** The limited-edition number of an order: a banner with its link, or the tips shown instead. */
class LimitedNumberBean {
    var bannerImage: String? = null
    var tips: String? = null
    var link: String? = null
    var limitedNumber: String? = null
}
