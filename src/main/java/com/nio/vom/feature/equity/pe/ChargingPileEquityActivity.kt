package com.nio.vom.feature.equity.pe

import android.widget.LinearLayout
import android.widget.TextView
import com.nio.vom.R
import com.nio.vom.domian.bean.FirstChargePileConfirmBean
import com.nio.vomuicore.base.BActivityMvp

/** The charging-pile equity confirmation of a car order (extras orderNo, reservationId): one choice per group. */
class ChargingPileEquityActivity : BActivityMvp(), ChargingPileEquityContract.View {
    private val presenter = ChargingPileEquityPresenter()

    override fun getLayoutId() = R.layout.otd_equity_act_charge_pile

    override fun initView() {}

    override fun initPresenter() = presenter.onAttach(this)

    override fun initData() {
        presenter.firstChargePileConfirmPage(intent.getStringExtra("orderNo") ?: "", intent.getStringExtra("reservationId"))
    }

    override fun showFirstChargePileConfirm(data: FirstChargePileConfirmBean) {
        findViewById<TextView>(R.id.tv_title).text = data.title
        val list = findViewById<LinearLayout>(R.id.ll_items)
        list.removeAllViews()
        data.confirmItems.orEmpty().forEach { group ->
            val views = group.items.orEmpty().map { item -> ItemView(this).apply { setData(item) } }
            views.forEach { view ->
                view.selectListener = ItemView.OnItemSelectListener { views.filter { it !== view }.forEach { it.setSelectedState(false) } }
                list.addView(view)
            }
        }
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }
}
