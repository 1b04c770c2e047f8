package com.nio.vomorderuisdk.feature.order.details.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.nio.vomorderuisdk.domain.bean.LimitedNumberBean

/** The order's limited-edition number. */
class LimitedNumberView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    fun updateData(data: LimitedNumberBean) {
        text = data.limitedNumber
    }
}
