package com.nio.vomorderuisdk.feature.cartab.v2.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.FellowAllBean
import com.niohouse.orderuisdk.R

/** The other owners of the same car type in the city. */
class FellowsInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    fun update(fellows: FellowAllBean) {
        val names = fellows.recordList?.mapNotNull { it.name } ?: emptyList()
        text = context.getString(R.string.app_order_fellows, names.size, names.joinToString("、"))
    }
}
