/*
 * Shows an order's fee list. initData creates and attaches the presenter, then requests the cost
 * detail when an orderId extra is present. The contract callbacks setCostDetail and showError fill
 * the expandable list and total and set the load layout status. The companion functions let other
 * classes start the private request and read the stored cost rules.
 */
package com.nio.so.edriver.feature.detail

import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import com.nio.so.commonlib.base.BaseHeaderActivity
import com.nio.so.commonlib.utils.NetworkUtils
import com.nio.so.commonlib.utils.ParamsUtils
import com.nio.so.commonlib.utils.StringUtils
import com.nio.so.commonlib.utils.ToastUtils
import com.nio.so.commonlib.view.DetailItemInfoView
import com.nio.so.commonlib.view.LoadDataLayout
import com.nio.so.commonlib.view.NoScrollExpandableListView
import com.nio.so.edriver.R
import com.nio.so.edriver.data.CostDetailResult
import com.nio.so.edriver.feature.detail.adapter.FeeDetailListAdapterV2
import com.nio.so.edriver.feature.detail.mvp.CostDetailPresenterImp
import com.nio.so.edriver.feature.detail.mvp.ICostDetailContract
import com.trello.rxlifecycle2.android.ActivityEvent

/**
 * @description 费用清单
 */
class FeeDetailActivityV2 : BaseHeaderActivity(), ICostDetailContract.View {
    /**
     * Sent as an empty string if null; stays null when the intent has no orderId extra.
     */
    private var orderId: String? = null
    /**
     * Created in initData, so requestCostDetail must not run before initData.
     */
    private lateinit var mPresenter: CostDetailPresenterImp<ICostDetailContract.View>
    /**
     * Replaced on each cost detail result and read through getCostRules; null until a result
     * arrives.
     */
    private var costRules : String? = null

    fun showLoading() {
        findViewById<LoadDataLayout>(R.id.drivingCostDetailLoadLayoutV2).setStatus(10)
    }

    fun showEmpty() {
        findViewById<LoadDataLayout>(R.id.drivingCostDetailLoadLayoutV2).setStatus(11)
    }

    /**
     * Fills the list and the total only when each is present, but always sets status 11, the same
     * status showEmpty sets.
     */
    override fun setCostDetail(costDetail: CostDetailResult) {

        costRules = costDetail.costRules

        costDetail.driveFeeInfo?.let {
            val adapter = FeeDetailListAdapterV2(findViewById<NoScrollExpandableListView>(R.id.elvEDriverFeeDetailListV2).context)
            adapter.setData(it)
            findViewById<NoScrollExpandableListView>(R.id.elvEDriverFeeDetailListV2).setAdapter(adapter)

            //添加全部展开
            var i = 0
            val size = it.size
            // Expands each group index from 0 to size minus 1, so 3 fee groups expand 0, 1 and 2
            // and the list opens fully.
            while (i < size) {
                findViewById<NoScrollExpandableListView>(R.id.elvEDriverFeeDetailListV2).expandGroup(i)
                i++
            }
            // Group clicks go to one shared listener instance, set after expansion.
            findViewById<NoScrollExpandableListView>(R.id.elvEDriverFeeDetailListV2).setOnGroupClickListener(FeeDetailV2GroupClickListener.instance)
        }

        // A null total leaves the amount view unchanged.
        costDetail.totalAmount?.let {
            findViewById<DetailItemInfoView>(R.id.tvEDriverFeeInRightAmountV2).setContent(StringUtils.formatAmount(it))
        }
        findViewById<LoadDataLayout>(R.id.drivingCostDetailLoadLayoutV2).setStatus(11)
    }

    private fun requestCostDetail() {
        // Status 10 is set before the network check, and the offline branch then overwrites it
        // with 14.
        showLoading()
        if (NetworkUtils.isConnected()) {
            // Only orderId goes into the params, and the request is bound to end at the activity's
            // DESTROY event.
            val urlVals = HashMap<String, String>(3)
            urlVals["orderId"] = orderId ?: ""
            mPresenter.getCostDetail(ParamsUtils.getParams(urlVals), bindUntilEvent(ActivityEvent.DESTROY))

        } else {
            findViewById<LoadDataLayout>(R.id.drivingCostDetailLoadLayoutV2).setStatus(14)
        }
    }

    override fun showError(errorMsg: String?) {
        // A null or empty message skips the toast, but status 13 is still set.
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.show(errorMsg)
        }
        findViewById<LoadDataLayout>(R.id.drivingCostDetailLoadLayoutV2).setStatus(13)
    }

    override fun initView(bundle: Bundle?) {

    }

    override fun getTitleText(): String = ""

    override fun getLayoutId(): Int = R.layout.edriver_act_fee_detail_v2


    override fun initData() {
        super.initData()
        mPresenter = CostDetailPresenterImp()
        mPresenter.attachView(this)

        // With no extra, nothing is requested; a present but null extra goes to showError with an
        // empty message, so only the error status is set.
        if (intent.hasExtra("orderId")) {
            orderId = intent.getStringExtra("orderId")
            if (orderId == null) {
                showError("")
            } else {
                requestCostDetail()
            }
        }
    }

    override fun addListeners() {
        super.addListeners()
        ivHeaderLeft.setOnClickListener(FeeDetailV2BackClickListener(this))
        findViewById<LoadDataLayout>(R.id.drivingCostDetailLoadLayoutV2).setOnReloadListener(FeeDetailV2ReloadListener(this))
        findViewById<TextView>(R.id.tvEDrivingCheckFeeRuleV2).setOnClickListener(FeeDetailV2RuleClickListener(this))
    }


    /**
     * Gives classes holding only the activity a way to rerun the request or read the cost rules.
     */
    companion object {
        fun fetchCostDetail(activity: FeeDetailActivityV2) {
            activity.requestCostDetail()
        }

        fun getCostRules(activity: FeeDetailActivityV2): String? {
            return activity.costRules
        }
    }
}
