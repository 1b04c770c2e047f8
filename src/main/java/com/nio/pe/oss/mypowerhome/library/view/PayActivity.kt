package com.nio.pe.oss.mypowerhome.library.view

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.nio.pe.oss.mypowerhome.library.base.TranslucentBaseActivity
import com.nio.pe.oss.mypowerhome.library.util.ToastUtils
import com.nio.paymentsdk.base.INioPayCallBack
import com.nio.paymentv2.bean.PayParams
import com.nio.paymentv2.ui.activity.NioPayContainerActivity
import com.swwx.paymax.PayResult

/**
 * Pays a power-home bill (extras key_payAmount, key_salesNO, key_paySource) in the cashier; paid, it gives
 * RESULT_PAID back, else it tells why and stays.
 */
class PayActivity : TranslucentBaseActivity(), INioPayCallBack {
    /** What is paid; the ordinal travels as key_paySource. */
    enum class PaySource { POWER_HOME, OTD_MAINTAIN }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val amount = intent.getStringExtra("key_payAmount")
        val salesNo = intent.getStringExtra("key_salesNO")
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = "支付金额 ￥ ${amount ?: ""}" })
            addView(Button(context).apply {
                text = "去支付"
                setOnClickListener {
                    NioPayContainerActivity.start(this@PayActivity, PayParams.Builder().setPayOrderNo(salesNo ?: "").build(), this@PayActivity)
                }
            })
        })
    }

    override fun onPaySucceed(payResult: PayResult) {
        setResult(RESULT_PAID)
        finish()
    }

    override fun onPayFailed(payResult: PayResult) = ToastUtils.showToast(this, payResult.resultMessage)

    override fun onPayCanceled(payResult: PayResult) = ToastUtils.showToast(this, payResult.resultMessage)

    override fun onPayFinished(payResult: PayResult) {
        if (payResult.code == 2000) onPaySucceed(payResult) else onPayFailed(payResult)
    }

    companion object {
        /** The result code of a paid bill. */
        const val RESULT_PAID = 2
    }
}
