package com.nio.vomorderuisdk.feature.order.details.view.cardetail.bean

import android.view.View

/** One line of a detail card as shown: label, value, highlight, copy, and a tap when it is clickable. */
class CarDetailInfoItemBean {
    var key: String? = null
    var value: String? = null
    var isShowColor = false
    var isCloneable = false
    var isClickable = false
    var itemClickListener: View.OnClickListener? = null
}
