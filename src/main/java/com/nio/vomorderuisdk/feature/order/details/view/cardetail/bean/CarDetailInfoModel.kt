package com.nio.vomorderuisdk.feature.order.details.view.cardetail.bean

/** A detail card as shown: title, status subtitle and its colour, link, tips and lines. */
class CarDetailInfoModel {
    var title: String? = null
    var subTitle: String? = null
    var subTitleColor: String? = null
    var link: String? = null
    var tips: String? = null
    var detailsInfo: List<CarDetailInfoItemBean>? = null
}
