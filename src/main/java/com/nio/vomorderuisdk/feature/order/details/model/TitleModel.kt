package com.nio.vomorderuisdk.feature.order.details.model

/** The title card of an order detail: status and subtitle. */
class TitleModel {
    var title: String? = null
    var subTitle: String? = null
}
