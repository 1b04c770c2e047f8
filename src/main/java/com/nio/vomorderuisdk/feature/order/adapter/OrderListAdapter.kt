package com.nio.vomorderuisdk.feature.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.nio.vomorderuisdk.domain.bean.charge.PEOrderListInfo
import com.niohouse.orderuisdk.R

/** Fills a list with order rows, one after another, and tells the listener when the last one is in. */
class OrderListAdapter(private val container: LinearLayout, private val listener: OnAnimationListener?) {

    fun show(orders: List<PEOrderListInfo.PEOrderItem>) {
        container.removeAllViews()
        orders.forEach { order ->
            val row = LayoutInflater.from(container.context).inflate(R.layout.item_contract, container, false)
            row.findViewById<TextView>(R.id.tv_contract_name).text = order.title
            row.findViewById<TextView>(R.id.tv_sign_status).text = order.statusDesc
            container.addView(row, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        listener?.onAnimationEnd()
    }

    interface OnAnimationListener {
        fun onAnimationEnd()
    }
}
