package com.nio.domobile.nioapp.myorders.feature.main

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.nio.domobile.nioapp.myorders.R
import com.nio.domobile.nioapp.myorders.data.bean.Tab
import com.nio.domobile.nioapp.myorders.data.bean.TabsBean
import com.nio.domobile.nioapp.myorders.feature.main.base.IMyOrdersContract
import com.nio.domobile.nioapp.myorders.feature.main.base.MyOrdersPresenter
import com.nio.domobile.nioapp.myorders.feature.main.base.OrderListFragment

/**
 * An order list screen: the tabs come from the server (tabCode of the link or extra picks the first shown, else the
 * tab last seen, kept under getSpName()), one page each.
 */
abstract class BaseOrdersActivity : AppCompatActivity(), IMyOrdersContract.View {
    private lateinit var presenter: MyOrdersPresenter
    private var pageName: String? = null
    private var tabs: List<Tab> = emptyList()
    val pages = ArrayList<Fragment>()

    abstract fun getSpName(): String

    abstract fun createFragment(tab: Tab): Fragment

    abstract fun refreshPage(position: Int)

    open fun initData() {}

    fun setPageName(name: String) {
        pageName = name
    }

    fun getPresenter(): MyOrdersPresenter = presenter

    fun getTabCode(): String? = intent.data?.getQueryParameter("tabCode") ?: intent.getStringExtra("tabCode")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.myorder_act_orders)
        presenter = MyOrdersPresenter(this)
        initData()
    }

    override fun onTabsLoaded(tabs: TabsBean) {
        this.tabs = tabs.tabs.orEmpty()
        pages.clear()
        this.tabs.forEach { pages.add(createFragment(it)) }
        val pager = findViewById<ViewPager>(R.id.vp_orders)
        pager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int) = pages[position]
            override fun getPageTitle(position: Int) = (pages[position] as? OrderListFragment<*, *>)?.getTitle()
        }
        val prefs = getSharedPreferences(getSpName(), Context.MODE_PRIVATE)
        val code = getTabCode()?.takeIf { it.isNotEmpty() } ?: prefs.getString("tabCode", null)
        pager.currentItem = this.tabs.indexOfFirst { it.code == code }.coerceAtLeast(0)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                prefs.edit().putString("tabCode", this@BaseOrdersActivity.tabs[position].code).apply()
                refreshPage(position)
            }
        })
    }

    override fun onTabsLoadFailed() {
        findViewById<View>(R.id.tv_load_failed).visibility = View.VISIBLE
    }

    override fun onFilterLoaded(filter: Any) {}

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetach()
    }
}
