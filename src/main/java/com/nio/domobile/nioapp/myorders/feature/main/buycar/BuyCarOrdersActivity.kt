package com.nio.domobile.nioapp.myorders.feature.main.buycar

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nio.domobile.nioapp.myorders.R
import com.nio.domobile.nioapp.myorders.data.bean.BaseOrderResponse
import com.nio.domobile.nioapp.myorders.data.bean.CarOrderListResponse
import com.nio.domobile.nioapp.myorders.data.bean.FilterBean
import com.nio.domobile.nioapp.myorders.data.bean.TabsBean
import com.nio.domobile.nioapp.myorders.feature.main.adapter.BuyCarAdapter
import com.nio.domobile.nioapp.myorders.feature.main.adapter.Refresh
import com.nio.domobile.nioapp.myorders.feature.main.base.IMyOrdersContract
import com.nio.domobile.nioapp.myorders.feature.main.base.IOrderListContract
import com.nio.domobile.nioapp.myorders.feature.main.base.MyOrdersPresenter
import com.nio.domobile.nioapp.myorders.feature.main.view.FilterDialog
import io.reactivex.disposables.CompositeDisposable

/**
 * The car purchase orders under a header row. A row's button opens its link; back on this screen that order is
 * asked again and its row replaced (or removed, when the server says so). The filter icon narrows the list to
 * the chosen kinds of order.
 */
class BuyCarOrdersActivity : AppCompatActivity(), IOrderListContract.View<CarOrderListResponse>, IMyOrdersContract.View {
    private val orders = ArrayList<CarOrderListResponse>()
    private lateinit var adapter: BuyCarAdapter
    private lateinit var presenter: BuyCarPresenter
    private lateinit var ordersPresenter: MyOrdersPresenter
    private val disposables = CompositeDisposable()
    private val filterIds = ArrayList<Int>()
    private var opened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.myorder_act_buy_car)
        findViewById<View>(R.id.iv_back).setOnClickListener(BuyCarOrdersCloseListener(this))
        findViewById<View>(R.id.iv_filter).setOnClickListener { ordersPresenter.loadFilter() }
        adapter = BuyCarAdapter(orders, this)
        findViewById<RecyclerView>(R.id.rv_orders).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        presenter = BuyCarPresenter(this)
        ordersPresenter = MyOrdersPresenter(this)
        BuyCarAdapter.setRefreshListener(Refresh { loadOrders() })
        loadOrders()
    }

    private fun loadOrders() {
        presenter.loadOrders(if (filterIds.isEmpty()) emptyMap() else mapOf("filterIds" to filterIds.joinToString(",")))
    }

    override fun onOrdersLoaded(response: BaseOrderResponse<CarOrderListResponse>) {
        orders.clear()
        response.orders?.let { orders.addAll(it) }
        if (orders.isNotEmpty()) adapter.insertHeader()
        adapter.notifyDataSetChanged()
        findViewById<TextView>(R.id.tv_empty).apply { setText(R.string.order_empty) }.visibility =
            if (orders.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onOrdersLoadFailed() {
        findViewById<TextView>(R.id.tv_empty).apply { setText(R.string.order_load_failed) }.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        opened = true
    }

    /** Back from an order: ask for it again and put the answer in its row. */
    override fun onResume() {
        super.onResume()
        if (!opened) return
        opened = false
        val orderNo = orders.getOrNull(adapter.getSelectedPosition())?.orderNo ?: return
        disposables.add(presenter.getRepository().getCarOrder(mapOf("orderNo" to orderNo))
            .subscribe({ adapter.updateItem(it) }, { loadOrders() }))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFilterLoaded(filter: Any) {
        FilterDialog(this, filter as List<FilterBean>, filterIds) { loadOrders() }.show()
    }

    override fun onTabsLoaded(tabs: TabsBean) {}
    override fun onTabsLoadFailed() {}

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        presenter.onDetach()
        ordersPresenter.onDetach()
    }
}
