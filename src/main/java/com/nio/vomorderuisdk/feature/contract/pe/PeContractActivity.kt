package com.nio.vomorderuisdk.feature.contract.pe

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import com.nio.vomuicore.base.BActivityMvp
import com.niohouse.orderuisdk.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/** A PE order's contract: the page, and signing it with the code the user was sent. */
class PeContractActivity : BActivityMvp(), PeContract.IVPeContract {
    private val presenter = PeContractPresenter()
    private lateinit var webView: WebView
    private lateinit var etCode: EditText
    private var orderNo: String? = null

    override fun getLayoutId() = R.layout.act_pe_contract

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun initView() {
        webView = findViewById(R.id.web_view)
        etCode = findViewById(R.id.et_code)
        findViewById<View>(R.id.iv_back).setOnClickListener(`PeContractActivity$$Lambda$0`(this))
        findViewById<View>(R.id.tv_sign).setOnClickListener(`PeContractActivity$$Lambda$0`(this))
    }

    override fun initData() {
        orderNo = intent.getStringExtra(KEY_ORDER_NO)
        presenter.requestContract(orderNo)
    }

    fun onViewClick(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()
            R.id.tv_sign -> presenter.requestContractWithCode(orderNo, etCode.text.toString())
        }
    }

    override fun showContract(html: String?) {
        SensorsDataAutoTrackHelper.loadData(webView, html, "text/html; charset=UTF-8", "utf-8")
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    companion object {
        private const val KEY_ORDER_NO = "orderNo"

        @JvmStatic
        fun instance(context: Context, orderNo: String?) {
            context.startActivity(Intent(context, PeContractActivity::class.java).putExtra(KEY_ORDER_NO, orderNo))
        }
    }
}
