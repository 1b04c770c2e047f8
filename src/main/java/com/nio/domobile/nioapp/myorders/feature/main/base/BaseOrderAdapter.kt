package com.nio.domobile.nioapp.myorders.feature.main.base

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.nio.domobile.base.utils.DateUtil
import com.nio.domobile.nioapp.myorders.data.bean.CarOrderListResponse
import com.nio.domobile.nioapp.myorders.data.bean.GoodsOrderResponse
import com.nio.domobile.nioapp.myorders.data.bean.OrderActionButtonResponse
import com.nio.domobile.nioapp.myorders.data.bean.ServiceOrderVoResponse
import com.nio.domobile.nioapp.myorders.feature.main.adapter.ButtonClickListener
import com.nio.domobile.nioapp.myorders.feature.main.adapter.BuyCarItemViewHolder
import com.nio.domobile.nioapp.myorders.feature.main.adapter.ItemViewState
import kotlin.jvm.internal.Ref

/**
 * The adapter of an order list page. A list whose rows open orders keeps the row last opened (getSelectedPosition),
 * so that the order, asked again on return, replaces it (updateItem).
 */
abstract class BaseOrderAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    open fun getSelectedPosition(): Int = RecyclerView.NO_POSITION
    open fun updateItem(t: CarOrderListResponse) {}
    open fun bindGoodsOrder(t: GoodsOrderResponse) {}
    open fun bindServiceOrder(t: ServiceOrderVoResponse) {}
    open fun getOrders(): List<*> = emptyList<Any>()

    /** A car order row: name, state, time and the first of its buttons by buttonSort, which opens its link. */
    fun setItemView(activity: FragmentActivity, holder: BuyCarItemViewHolder, item: CarOrderListResponse, position: Int) {
        holder.orderNameView.text = item.orderName ?: ""
        holder.orderStatusView.text = item.orderStatusName ?: ""
        holder.createTimeView.text = item.createTime?.let { DateUtil.formatDate(it.toString()) } ?: ""
        val buttons = item.buttons.orEmpty().sortedBy { it.buttonSort?.toIntOrNull() ?: Int.MAX_VALUE }
        val first = Ref.ObjectRef<OrderActionButtonResponse>().apply { element = buttons.getOrNull(0) }
        val second = Ref.ObjectRef<OrderActionButtonResponse>().apply { element = buttons.getOrNull(1) }
        holder.firstButton.visibility = if (first.element == null) View.GONE else View.VISIBLE
        holder.firstButton.text = first.element?.name ?: ""
        holder.firstButton.setOnClickListener(ButtonClickListener(ItemViewState(activity, position, first, second)))
    }
}
