package com.nio.vom.feature.equity.detail

import android.widget.LinearLayout
import android.widget.TextView
import com.nio.vom.R
import com.nio.vom.domian.bean.GetConsumerInfoListBean
import com.nio.vom.feature.equity.EquityItem1View
import com.nio.vomuicore.base.BActivityMvp

/** An equity's parts and how much of each is used (extras useInfo, vehicleId, detailType). */
class EquityDetailActivity : BActivityMvp() {
    override fun getLayoutId() = R.layout.otd_equity_act_detail

    override fun initView() {}

    override fun initPresenter() {}

    override fun initData() {
        val info = intent.getParcelableExtra<GetConsumerInfoListBean>("useInfo")
        findViewById<TextView>(R.id.tv_title).text = info?.goodsName
        val list = findViewById<LinearLayout>(R.id.ll_items)
        info?.useDetails.orEmpty().forEach { list.addView(EquityItem1View(this).apply { upData(it) }) }
    }
}
