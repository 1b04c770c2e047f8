package com.nio.vomorderuisdk.feature.order.details.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.FellowBean
import com.nio.vomuicore.utils.IntentUtil

/** The fellow who serves the order; a tap calls them. */
class FellowManagerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    fun updateFellowView(fellow: FellowBean) {
        text = fellow.name
        setOnClickListener(`FellowManagerView$$Lambda$2`(this, fellow))
    }

    fun onFellowClick(fellow: FellowBean, v: View) {
        IntentUtil.callPhone(context, fellow.mobile)
    }
}
