package com.nio.vom.feature.bill.battery

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.nio.vom.R
import com.nio.vom.domian.bean.AutoWithholdingInfoBean
import com.nio.vom.domian.bean.BatteryRentBillingBean
import com.nio.vom.view.BatteryBillView
import com.nio.vomuicore.base.BActivityMvp

/**
 * The battery-rent month bill (extras deliveryNo, billingNo): the bill, its pay and detail buttons; a bank-transfer
 * bill can be confirmed with the code the bank gave, or cancelled.
 */
class BatteryRentActivity : BActivityMvp(), `CBatteryBill$IVMonthlyBill` {
    private lateinit var presenter: HireOrderPresenterImpl

    override fun getLayoutId() = R.layout.otd_bill_act_battery_rent

    override fun initView() {
        findViewById<View>(R.id.btn_pay).setOnClickListener(`BatteryRentActivity$$Lambda$0`(this))
    }

    override fun initPresenter() {
        presenter = HireOrderPresenterImpl(this)
        presenter.onAttach(this)
    }

    override fun initData() {
        presenter.queryPayment(intent.getStringExtra("deliveryNo"), intent.getStringExtra("billingNo"))
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    /** Pay from the button before the bill says how: ask the server for the payment, then the pay route. */
    fun onPayClick(view: View?) {
        val bill = presenter.bill ?: return
        presenter.requestPayment(bill.orderNo, bill.billingNo, bill.cashDetail?.paymentNo)
    }

    override fun dismissDialog() = hideLoading()

    override fun getBillView(): BatteryBillView = findViewById(R.id.bill_view)

    override fun getDetailButton(): View = findViewById(R.id.tv_detail)

    override fun getPayButton(): View = findViewById(R.id.btn_pay)

    override fun setAutoWithholdEnabled(enabled: Boolean?) {
        findViewById<View>(R.id.tv_auto_withhold).isEnabled = enabled == true
    }

    override fun setHistoryVisible(visible: Boolean?) {
        findViewById<View>(R.id.tv_detail).visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    override fun setPayEnabled(enabled: Boolean?) {
        findViewById<View>(R.id.btn_pay).isEnabled = enabled == true
    }

    override fun showAutoWithholding(info: AutoWithholdingInfoBean?) {
        findViewById<TextView>(R.id.tv_auto_withhold).text = info?.bankCard
    }

    /** A bank-transfer bill: confirm it with the bank's code, or cancel it. */
    override fun showBatteryBill(bill: BatteryRentBillingBean) {
        findViewById<View>(R.id.ll_transfer).visibility = View.VISIBLE
        findViewById<View>(R.id.tv_confirm_transfer).setOnClickListener {
            presenter.confirmTransfer(this, bill, findViewById<EditText>(R.id.et_code).text.toString())
        }
        findViewById<View>(R.id.tv_cancel_transfer).setOnClickListener { presenter.cancelTransfer(bill) }
    }

    override fun showSignTip(tip: String?, bill: BatteryRentBillingBean?) = showTip(tip)

    override fun showTip(tip: String?) {
        findViewById<TextView>(R.id.tv_tip).text = tip
    }
}
