/*
 * Shows the account details of one cash payment, named by the paymentNo intent extra. The base
 * activity calls the init hooks: initPresenter creates the presenter and attaches this view,
 * initView looks up the views, and initData asks the presenter to load the payment. The presenter
 * returns the loaded CashPayDetails through showData. showData fills the "my account" and receiver
 * flex layouts with one label row per entry and sets the bottom tip. initData needs the presenter
 * from initPresenter; if it is still null, the safe call skips loading without error.
 */
package com.nio.vomorderuisdk.feature.order.paydetail

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.nio.vomorderuisdk.domain.bean.CashPayDetails
import com.nio.vomorderuisdk.view.CloneableLabelView
import com.nio.vomuicore.base.BActivityMvp
import com.nio.vomuicore.utils.isStrNotEmpty
import com.niohouse.orderuisdk.R

class CashPayDetailActivity : BActivityMvp(), CashPayDetailView<CashPayDetails> {

    private var cashPayDetailPresenterImp:CashPayDetailPresenterImp<CashPayDetailView<CashPayDetails>>? = null

    private var ivBack : ImageView? = null
    private var tvTitle : TextView? =null
    private var llMyAccount : FlexboxLayout? = null
    private var llReceiverAccount : FlexboxLayout? = null
    private var tvBottomTip : TextView? = null

    override fun getActivity(): Activity {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.act_order_cash_pay_details
    }

    override fun initData() {
        // A missing intent or extra becomes an empty string, so loadData always gets a non-null
        // payment number.
        val paymentNo = intent?.getStringExtra("paymentNo") ?:""
        cashPayDetailPresenterImp?.loadData(paymentNo)
    }

    override fun initPresenter() {
        cashPayDetailPresenterImp = CashPayDetailPresenterImp()
        cashPayDetailPresenterImp?.onAttach(this)
    }

    override fun initView() {
        ivBack = findViewById(R.id.iv_back)
        tvTitle = findViewById(R.id.tv_title)
        tvTitle?.setText(R.string.vom_tt_account_info_title)
        llMyAccount = findViewById(R.id.ll_my_account)
        llReceiverAccount = findViewById(R.id.ll_receiver_account)
        ivBack?.setOnClickListener(BackClickListener(this))
        tvBottomTip = findViewById(R.id.tv_bottom_tip)
    }

    /**
     * Rows are appended without first removing existing children, so each call adds more label
     * views to both layouts.
     */
    override fun showData(cashDetailInfo: CashPayDetails) {
        cashDetailInfo.myAccountInfo.let {
            if (it.isNotEmpty()){
                it.forEach {
                    val labelView = CloneableLabelView(activity)
                    // The label, the value and the cloneable flag pass straight to the view, one
                    // entry per row.
                    labelView.setData(it.label,it.value,it.cloneable)
                    llMyAccount?.addView(labelView)
                }
            }
        }
        cashDetailInfo.receiverAccountInfo.let {
            if (it.isNotEmpty()){
                it.forEach {
                    val labelView = CloneableLabelView(activity)
                    labelView.setData(it.label,it.value,it.cloneable)
                    llReceiverAccount?.addView(labelView)
                }
            }
        }
        // The tip text is set only when isStrNotEmpty holds; otherwise the text from the layout
        // stays as it is.
        if (cashDetailInfo.bottomTips.isStrNotEmpty()){
            tvBottomTip?.text = cashDetailInfo.bottomTips
        }
    }
}
