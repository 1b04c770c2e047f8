package com.nio.vomorderuisdk.feature.order.details.model.cardetail

/** A detail card of a car order (payments): title, status subtitle, link, tips and its lines. */
open class CarCommonInfoBean {
    var title: String? = null
    var subTitle: String? = null
    var subTitleColor: String? = null
    var link: String? = null
    var tips: String? = null
    var detailsInfo: List<CarCommonItemBean> = emptyList()
}
