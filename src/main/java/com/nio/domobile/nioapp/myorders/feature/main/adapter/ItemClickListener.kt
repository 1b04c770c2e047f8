package com.nio.domobile.nioapp.myorders.feature.main.adapter

import android.content.Context
import android.view.View
import com.nio.domobile.nioapp.myorders.RouteUtil
import com.nio.domobile.nioapp.myorders.data.bean.ServiceOrderVoResponse

/** A service order row: remembers the row and opens the order's detail link. */
internal class ItemClickListener(
    private val context: Context,
    private val item: ServiceOrderVoResponse,
    private val holder: ServiceItemViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        OrderListAdapter.setSelectedIndex(holder.adapterPosition)
        RouteUtil.getInstance().route(context, item.detailUrl)
    }
}
