package com.nio.domobile.nioapp.myorders.feature.main.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nio.domobile.base.BasePresenter
import com.nio.domobile.nioapp.myorders.R
import com.nio.domobile.nioapp.myorders.data.bean.BaseOrderResponse
import com.nio.domobile.nioapp.myorders.data.bean.Tab

/** One tab's order list: the tab comes in the arguments, the presenter loads the orders into the adapter. */
abstract class OrderListFragment<P : BasePresenter<*>, T> : Fragment(), IOrderListContract.View<T> {
    private var presenter: BasePresenter<*>? = null
    private val orders = ArrayList<T>()
    private var adapter: BaseOrderAdapter<*>? = null
    private var emptyView: TextView? = null
    private var titleText: String? = null

    fun getTabKey(): String = "tab"

    fun setTitle(title: String) {
        titleText = title
    }

    fun getTitle(): String? = titleText

    fun getTab(): Tab? = arguments?.getSerializable(getTabKey()) as Tab?

    fun getOrderList(): MutableList<T> = orders

    @Suppress("UNCHECKED_CAST")
    fun getPresenter(): P = presenter as P

    abstract fun createPresenter(): BasePresenter<*>

    abstract fun getAdapter(): BaseOrderAdapter<*>

    open fun loadData() {
        emptyView?.visibility = View.GONE
    }

    fun refreshData() {
        if (view != null) loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.myorder_frag_order_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyView = view.findViewById(R.id.tv_empty)
        val list = view.findViewById<RecyclerView>(R.id.rv_orders)
        list.layoutManager = LinearLayoutManager(context)
        adapter = getAdapter().also { list.adapter = it }
        loadData()
    }

    override fun onOrdersLoaded(response: BaseOrderResponse<T>) {
        orders.clear()
        response.orders?.let { orders.addAll(it) }
        adapter?.notifyDataSetChanged()
        emptyView?.setText(R.string.order_empty)
        emptyView?.visibility = if (orders.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onOrdersLoadFailed() {
        emptyView?.setText(R.string.order_load_failed)
        emptyView?.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDetach()
    }
}
