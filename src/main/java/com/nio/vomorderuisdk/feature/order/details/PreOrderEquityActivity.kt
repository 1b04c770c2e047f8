package com.nio.vomorderuisdk.feature.order.details

import com.nio.vomorderuisdk.domain.bean.SalesPromotionBean
import com.nio.vomuicore.base.BActivityMvp
import com.niohouse.orderuisdk.R

/** The promotions (equities) of an order before it is placed (extra orderNo); a failure shows the page's error view. */
class PreOrderEquityActivity : BActivityMvp(), PreOrderEquityPresenter.PreOrderEquityView {
    private lateinit var presenter: PreOrderEquityPresenter

    override fun getLayoutId() = R.layout.act_pre_order_equity

    override fun initView() {}

    override fun initPresenter() {
        presenter = PreOrderEquityPresenter(this)
    }

    override fun initData() {
        presenter.querySalesPromotions(intent.getStringExtra("orderNo") ?: "")
    }

    override fun showPromotions(promotions: SalesPromotionBean?) {
        showContentView()
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }
}
