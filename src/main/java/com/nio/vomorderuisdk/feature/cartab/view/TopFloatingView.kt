package com.nio.vomorderuisdk.feature.cartab.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import cn.com.evsano.link.DeepLinkManager
import com.nio.vomorderuisdk.domain.bean.lovecar.TopLayerBean

/** The floating bar over the car tab that leads to an order. */
class TopFloatingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    fun setOrderAction(order: TopLayerBean.OrderBean?) {
        visibility = if (order == null) GONE else VISIBLE
        if (order == null) return
        text = order.title
        setOnClickListener(TopFloatingOrderClickListener(this, order))
    }

    fun onOrderClick(order: TopLayerBean.OrderBean, v: View) {
        DeepLinkManager.open(context, order.link)
    }
}
