/*
 * Hosts the service-order list screen on top of BaseOrdersActivity. It gives the base class a name
 * through getSpName and builds one ServiceFragment per Tab. It refreshes a page by casting it to
 * OrderListFragment, and its initData sets the title and back button before asking the presenter
 * to load the tabs.
 */
package com.nio.domobile.nioapp.myorders.feature.main

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.nio.domobile.nioapp.myorders.R
import com.nio.domobile.nioapp.myorders.data.bean.Tab
import com.nio.domobile.nioapp.myorders.feature.main.allorder.ServiceFragment
import com.nio.domobile.nioapp.myorders.feature.main.base.OrderListFragment

/**
 *
 * @ClassName:      ServiceOrdersActivity
 * @Description:     订单列表页面
 */
class ServiceOrdersActivity : BaseOrdersActivity() {

    override fun getSpName(): String {
        return "serviceOrderSpName"
    }

    override fun createFragment(tab: Tab): Fragment {
        tab.activityName = resources.getString(R.string.order_service_orders)
        return ServiceFragment.newInstance(tab)
    }

    /**
     * Throws ClassCastException if the page at that index is not an OrderListFragment.
     */
    override fun refreshPage(position: Int) {
        (pages[position] as OrderListFragment<*, *>).refreshData()
    }

    override fun initData() {
        super.initData()
        setPageName("ServiceOrdersActivity")

        findViewById<TextView>(R.id.tv_title).text =
            resources.getString(R.string.order_service_orders)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        // A null tab code is sent as an empty string.
        getPresenter().loadTabs("serviceOrder", getTabCode() ?: "")
    }
}
