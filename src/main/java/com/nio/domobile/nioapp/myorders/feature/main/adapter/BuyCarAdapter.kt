/*
 * Shows car purchase orders in a RecyclerView, with an optional title row that insertHeader puts
 * at index 0. That row is a marker response whose order type getItemViewType maps to the header
 * view type, and normal rows are bound by setItemView from BaseOrderAdapter. The selected row and
 * a refresh listener live in the companion object, so every instance shares them. A click sets
 * selectedPosition, and a later updateItem either removes or replaces the order at that index,
 * counting the header row when one is present.
 */
package com.nio.domobile.nioapp.myorders.feature.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.nio.domobile.nioapp.myorders.R
import com.nio.domobile.nioapp.myorders.data.bean.CarOrderListResponse
import com.nio.domobile.nioapp.myorders.data.bean.GoodsOrderResponse
import com.nio.domobile.nioapp.myorders.data.bean.ServiceOrderVoResponse
import com.nio.domobile.nioapp.myorders.feature.main.base.BaseOrderAdapter

/**
 *
 * @ClassName:      BuyCarAdapter
 * @Description:    购买订单的adapter
 */
class BuyCarAdapter(orders: MutableList<CarOrderListResponse>?, activity: FragmentActivity?) :
    BaseOrderAdapter<RecyclerView.ViewHolder>() {
    private var headerAttached: Boolean = false
    private var mOrders: MutableList<CarOrderListResponse>
    /**
     * Row view type ids come from string hash codes; the two strings must hash to different
     * values, or header and normal rows would share one holder type.
     */
    private val HEADER_VIEW_TYPE = "type_header".hashCode()
    private val NORMAL_VIEW_TYPE = "type_normal".hashCode()
    private val activity: FragmentActivity?
    companion object {
        // Shared by all adapter instances, so a selection made in one list moves the index that
        // updateItem uses in any other.
        private var selectedPosition: Int = 0
        private var refreshListener: Refresh? = null
        // updateItem treats an order whose type equals this string as a removal request rather
        // than as new data.
        private val removeItemAction =
            "remove_buy_car_item"

        fun setSelectedPosition(position: Int) {
            selectedPosition = position
        }

        fun setRefreshListener(refresh: Refresh?) {
            refreshListener = refresh
        }

        fun getRemoveItemAction(): String {
            return removeItemAction
        }

        fun getRefreshListener(): Refresh? {
            return refreshListener
        }
    }

    override fun getSelectedPosition(): Int {
        return selectedPosition
    }

    override fun updateItem(t: CarOrderListResponse) {
        val orderType = t.getOrderType()
        if (orderType == getRemoveItemAction()) {
            // Removal is skipped when the index is out of range, for example with three orders and
            // selectedPosition 3. The replacement branch has no such check and throws
            // IndexOutOfBoundsException.
            if (mOrders.size > selectedPosition) {
                mOrders.removeAt(selectedPosition)
                notifyItemRemoved(selectedPosition)
                notifyDataSetChanged()
            }
        } else {
            mOrders[selectedPosition] = t
            notifyItemChanged(selectedPosition)
        }
    }

    init {
        // A null list becomes an empty ArrayList, so mOrders is never null after construction.
        this.mOrders = orders ?: ArrayList()
        this.activity = activity
    }

    override fun bindGoodsOrder(t: GoodsOrderResponse) {
        throw NotImplementedError("An operation is not implemented: " + "not implemented")
    }

    override fun bindServiceOrder(t: ServiceOrderVoResponse) {
        throw NotImplementedError("An operation is not implemented: " + "not implemented")
    }

    override fun getOrders(): List<*> {
        return mOrders!!
    }

    fun insertHeader() {
        val response = CarOrderListResponse()
        response.setOrderType("item_type_header")
        // Nothing is notified here, so the header only appears once the adapter is told its data
        // changed.
        mOrders!!.add(0, response)
    }

    override fun getItemCount(): Int {
        return if (mOrders != null) mOrders!!.size else 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (mOrders!![position].getOrderType() == "item_type_header") HEADER_VIEW_TYPE else NORMAL_VIEW_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val response = mOrders!![position]
        if (holder is HeaderTitleItemViewHolder) {
            // Without an activity, the header title is left unset and normal rows are not bound at
            // all.
            if (activity != null) {
                holder.titleView.text = activity.resources.getString(R.string.order_buy_car_orders)
            }
        } else if (holder is BuyCarItemViewHolder && activity != null) {
            setItemView(activity, holder, response, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == HEADER_VIEW_TYPE) {
            val headerTitleView = LayoutInflater.from(activity).inflate(R.layout.myorder_item_order_header_title,parent, false  )
           headerAttached = true
            return HeaderTitleItemViewHolder(headerTitleView)
        }

        val view = LayoutInflater.from(activity).inflate(
            R.layout.myorder_item_order_buy_car,
            parent, false)
        return BuyCarItemViewHolder(view)
    }
}
