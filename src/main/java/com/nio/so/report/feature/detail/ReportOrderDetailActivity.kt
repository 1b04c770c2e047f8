package com.nio.so.report.feature.detail

import android.os.Bundle
import com.nio.so.commonlib.base.BaseHeaderActivity
import com.nio.so.commonlib.utils.ToastUtils
import com.nio.so.commonlib.view.LoadDataLayout
import com.nio.so.report.R
import com.nio.so.report.data.ReportOrderDetailInfo
import com.nio.so.report.feature.detail.mvp.ReportDetailContract
import com.nio.so.report.feature.detail.mvp.ReportDetailImp
import com.nio.so.report.view.ReportItemInfoView
import com.trello.rxlifecycle2.android.ActivityEvent

/** An accident report (extra orderNo): its number (a tap copies it), state and time; a failed load can be retried. */
class ReportOrderDetailActivity : BaseHeaderActivity(), ReportDetailContract.View {
    private val presenter = ReportDetailImp<ReportDetailContract.View>()

    override fun getLayoutId() = R.layout.report_act_order_detail

    override fun getTitleText(): String = getString(R.string.report_detail_title)

    override fun initData() {
        presenter.attachView(this)
        findViewById<LoadDataLayout>(R.id.loadDataDetail).setStatus(10)
        loadData(this)
    }

    override fun addListeners() {
        findViewById<LoadDataLayout>(R.id.loadDataDetail).setOnReloadListener(ReportOrderDetailActivityAddListeners1(this))
        findViewById<ReportItemInfoView>(R.id.tvReportNo).setOnClickListener(ReportOrderDetailActivityAddListeners3(this))
    }

    override fun onOrderDetail(body: ReportOrderDetailInfo?) {
        val layout = findViewById<LoadDataLayout>(R.id.loadDataDetail)
        if (body == null) {
            layout.setStatus(12)
            return
        }
        findViewById<ReportItemInfoView>(R.id.tvReportNo).content = body.reportNo
        findViewById<ReportItemInfoView>(R.id.tvReportStatus).content = body.statusName
        findViewById<ReportItemInfoView>(R.id.tvReportTime).content = body.accidentTime
        layout.setStatus(11)
    }

    override fun onOrderDetailError(code: Int, msg: String) {
        ToastUtils.show(this, msg)
        findViewById<LoadDataLayout>(R.id.loadDataDetail).setStatus(13)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        fun loadData(activity: ReportOrderDetailActivity) {
            activity.presenter.getOrderDetail(mapOf("orderNo" to (activity.intent.getStringExtra("orderNo") ?: "")),
                activity.bindUntilEvent(ActivityEvent.DESTROY))
        }
    }
}
