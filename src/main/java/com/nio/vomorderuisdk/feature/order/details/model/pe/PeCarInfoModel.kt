package com.nio.vomorderuisdk.feature.order.details.model.pe

/** A card of a PE order: a title and its text (the car, or the installation address). */
class PeCarInfoModel {
    var title: String? = null
    var content: String? = null
}
