/*
 * Shows one tab of service orders, built by newInstance, which puts the Tab into the arguments and
 * takes its title. loadData asks the ServicePresenter for orders from the tab's URL, and an
 * OrderListAdapter draws the list. While the fragment is resumed, its Refresh callback sits in
 * OrderListAdapter's shared slot, so the adapter can start a reload.
 */
package com.nio.domobile.nioapp.myorders.feature.main.allorder

import android.os.Bundle
import com.nio.domobile.base.BasePresenter
import com.nio.domobile.nioapp.myorders.data.bean.ServiceOrderVoResponse
import com.nio.domobile.nioapp.myorders.data.bean.Tab
import com.nio.domobile.nioapp.myorders.feature.main.adapter.OrderListAdapter
import com.nio.domobile.nioapp.myorders.feature.main.adapter.Refresh
import com.nio.domobile.nioapp.myorders.feature.main.base.BaseOrderAdapter
import com.nio.domobile.nioapp.myorders.feature.main.base.OrderListFragment

class ServiceFragment : OrderListFragment<ServicePresenter, ServiceOrderVoResponse>() {
    /**
     * Kept as one instance for the fragment's lifetime so the identity check in onDestroyView can
     * recognise it.
     */
    private val refresh = Refresh { loadData() }

    companion object {
        fun newInstance(tab: Tab): ServiceFragment {
            return ServiceFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable(getTabKey(), tab)
                arguments = bundle

                tab.name?.let { setTitle(it) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        OrderListAdapter.setRefresh(refresh)
    }

    override fun onDestroyView() {
        // Clears the slot only if it still holds this fragment's callback, so a callback
        // registered later by another fragment stays in place.
        if (OrderListAdapter.getRefresh() === refresh) OrderListAdapter.setRefresh(null)
        super.onDestroyView()
    }

    override fun loadData() {
        super.loadData()
        // A missing tab or URL becomes an empty string.
        getPresenter().requestOrders(url = getTab()?.url.orEmpty())
    }

    override fun createPresenter(): BasePresenter<*> {
        return newServicePresenter()
    }

    override fun getAdapter(): BaseOrderAdapter<*> {
        val adapter by lazy {
            OrderListAdapter(getOrderList(), context)
        }
        return adapter
    }

    fun newServicePresenter(): ServicePresenter {
        return ServicePresenter(this)
    }
}
