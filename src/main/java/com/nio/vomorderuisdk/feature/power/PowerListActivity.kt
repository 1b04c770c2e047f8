package com.nio.vomorderuisdk.feature.power

import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.nio.vomorderuisdk.data.repository.v2.OrderRepositoryImp
import com.nio.vomorderuisdk.domain.bean.charge.PEOrderListInfo
import com.nio.vomorderuisdk.feature.order.adapter.OrderListAdapter
import com.nio.vomuicore.base.BActivityMvp
import com.nio.vomuicore.messenger.Messenger
import com.nio.vomuicore.utils.AppToast
import com.niohouse.orderuisdk.R
import io.reactivex.functions.Consumer

/** The power (charging pile) orders of a car order (extra "orderNo"): the header opens and closes the list. */
class PowerListActivity : BActivityMvp() {
    @JvmField
    var dataList: MutableList<PEOrderListInfo.PEOrderItem> = ArrayList()
    private var orderNo: String? = null
    private lateinit var scrollView: NestedScrollView
    private lateinit var adapter: OrderListAdapter
    private var scrollEnabled = true

    override fun getLayoutId() = R.layout.act_power_list

    override fun initPresenter() {}

    override fun initView() {
        scrollView = findViewById(R.id.sv_list)
        scrollView.setOnTouchListener { _, _ -> !scrollEnabled }
        adapter = OrderListAdapter(findViewById<LinearLayout>(R.id.ll_orders), `PowerListActivity$4`(this))
        findViewById<android.view.View>(R.id.rl_header).setOnClickListener(`PowerListActivity$2`(this))
    }

    @Suppress("UNCHECKED_CAST")
    override fun initData() {
        orderNo = intent.getStringExtra("orderNo")
        Messenger.getInstance().register(this, "REFRESH_POWER_TASK", `PowerListActivity$$Lambda$5`(this) as Consumer<Any?>)
        expandList(this)
    }

    /** A power order changed: the list is loaded again when it is open. */
    fun updatePowerList(orderNo: String) {
        if (dataList.isNotEmpty()) expandList(this)
    }

    override fun onDestroy() {
        Messenger.getInstance().unregister(this)
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun expandList(activity: PowerListActivity) {
            setScrollEnabled(activity, false)
            activity.addDisposable(OrderRepositoryImp.getInstance()!!.queryPeOrderList(null, activity.orderNo)
                    .subscribe({ entry ->
                        activity.dataList = entry.resultData?.list?.toMutableList() ?: ArrayList()
                        activity.adapter.show(activity.dataList)
                        if (!entry.isSuccess()) AppToast.show(entry.resultDesc)
                    }, { e ->
                        setScrollEnabled(activity, true)
                        AppToast.show(e.message)
                    }))
        }

        @JvmStatic
        fun collapseList(activity: PowerListActivity) {
            activity.dataList = ArrayList()
            activity.adapter.show(activity.dataList)
        }

        @JvmStatic
        fun setScrollEnabled(activity: PowerListActivity, enabled: Boolean) {
            activity.scrollEnabled = enabled
        }
    }
}
