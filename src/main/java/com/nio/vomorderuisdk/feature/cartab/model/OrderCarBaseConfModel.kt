package com.nio.vomorderuisdk.feature.cartab.model

import android.view.View

/** The car's configuration lines on the car tab, and where a tap on one leads. */
class OrderCarBaseConfModel {
    var confList: List<String>? = null
    var gotoConfClick: View.OnClickListener? = null
}
