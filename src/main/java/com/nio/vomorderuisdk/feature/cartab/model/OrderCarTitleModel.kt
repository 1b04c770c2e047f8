package com.nio.vomorderuisdk.feature.cartab.model

import android.view.View

/** The car tab's title: car name, order status, list icon, change-car dot, and either the car image or the location. */
class OrderCarTitleModel {
    var title: String? = null
    var subTitle: String? = null
    var isDisplayStatus = false
    var isDisplayListIcon = false
    var listIconRes = 0
    var iconListClick: View.OnClickListener? = null
    var isShowChangeDot = false
    var changeClick: View.OnClickListener? = null
    var isShowCarImage = true
    var url: String? = null
    var locationBgId = 0
    var location: String? = null
    var locationOnClick: View.OnClickListener? = null
}
