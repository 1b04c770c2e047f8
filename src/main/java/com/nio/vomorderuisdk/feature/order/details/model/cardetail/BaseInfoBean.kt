package com.nio.vomorderuisdk.feature.order.details.model.cardetail

/** The head of a car order's detail: number, stage title and subtitle, images, count-down. */
class BaseInfoBean {
    var orderNo: String? = null
    var title: String? = null
    var subTitle: String? = null
    var statusImage: String? = null
    var orderImage: String? = null
    var isShowCutdown = false
}
