package com.nio.domobile.nioapp.myorders.feature.main.adapter

import android.content.Context
import android.view.View
import com.nio.domobile.nioapp.myorders.RouteUtil
import com.nio.domobile.nioapp.myorders.data.bean.OrderActionButtonResponse

/** A row's button: remembers the row and opens the first button's link. */
internal class ItemButtonClickListener(
    private val context: Context,
    private val buttons: List<OrderActionButtonResponse>,
    private val holder: ServiceItemViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        OrderListAdapter.setSelectedIndex(holder.adapterPosition)
        RouteUtil.getInstance().route(context, buttons[0].url)
    }
}
