package com.nio.vom.feature.bill.battery

import com.nio.vom.R
import com.nio.vomuicore.base.BActivityMvp

/** Editing an order's bank-transfer account (extras orderNo, type); leaving asks first. */
class TTPayActivity : BActivityMvp() {
    private val backDialog by lazy(TTPayActivityBackDialogBuilder(this))

    override fun getLayoutId() = R.layout.otd_bill_act_tt_pay

    override fun initView() {
        findViewById<android.view.View>(R.id.iv_back).setOnClickListener { onBackPressed() }
    }

    override fun initPresenter() {}

    override fun initData() {}

    override fun onBackPressed() {
        backDialog.showDialog(supportFragmentManager)
    }
}
