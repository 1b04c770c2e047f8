package com.nio.vom.feature.bill.battery.advanced

import android.widget.TextView
import com.nio.vom.R
import com.nio.vom.dao.v2.DataRepositoryImp
import com.nio.vomuicore.base.BActivityMvp
import io.reactivex.functions.Consumer

/** Paying the battery rent off early (extra orderId): the repayment order's bill, then its tip. */
class AdvancedRepayActivity : BActivityMvp() {
    private var aggregatedBillNo: String? = null

    override fun getLayoutId() = R.layout.otd_bill_act_advanced_repay

    override fun initView() {}

    override fun initPresenter() {}

    override fun initData() {
        val orderId = intent.getStringExtra("orderId") ?: ""
        showLoading()
        addDisposable(DataRepositoryImp.getInstance().queryAdvancedRepayOrder(orderId)
            .doFinally(HideLoadingAction(this))
            .subscribe(AdvancedRepayOrderCallback(this, orderId), Consumer { hideLoading() }))
    }

    companion object {
        @JvmStatic
        fun saveAggregatedBillNo(activity: AdvancedRepayActivity, billNo: String) {
            activity.aggregatedBillNo = billNo
            activity.findViewById<TextView>(R.id.tv_bill_no).text = billNo
        }

        @JvmStatic
        fun requestAdvancedRepayTip(activity: AdvancedRepayActivity, billNo: String, orderId: String) {
            activity.addDisposable(DataRepositoryImp.getInstance().queryAdvancedRepayTip(billNo, orderId)
                .subscribeWith(AdvancedRepayTipObserver(activity)))
        }
    }
}
