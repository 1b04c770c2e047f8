package com.nio.vom.feature.bill.battery

import android.view.View
import android.widget.EditText
import com.nio.vom.R
import com.nio.vomuicore.base.BActivityMvp

/** Changing the transfer account: account name, bank and account number; submit sends them. */
class UpdateTransferInfoActivity : BActivityMvp() {
    private val presenter = WireTransferInfoPresenter()

    override fun getLayoutId() = R.layout.otd_bill_act_update_transfer_info

    override fun initView() {
        findViewById<View>(R.id.tv_submit).setOnClickListener(`UpdateTransferInfoActivity$$Lambda$0`(this))
        findViewById<View>(R.id.iv_back).setOnClickListener(`UpdateTransferInfoActivity$$Lambda$2`(this))
    }

    override fun initPresenter() = presenter.onAttach(this)

    override fun initData() {}

    private fun text(id: Int) = findViewById<EditText>(id).text.toString().trim()

    fun onSubmitClick(view: View?) {
        presenter.submitTransferInfo(text(R.id.et_account_name), text(R.id.et_bank_name), text(R.id.et_account_number))
    }

    fun onBackClick(view: View?) = finish()

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }
}
