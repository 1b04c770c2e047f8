package com.nio.paymentsdk.ui.activity

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.nio.paymentsdk.R
import com.nio.paymentsdk.base.BaseActivity
import com.nio.paymentsdk.bean.PayRequestInfo
import com.nio.paymentsdk.utils.UnionAliPayResultUtils
import com.swwx.paymax.PaymaxCallback

/**
 * Bank transfer: the order and amount to transfer. "I have transferred" asks the pay server for the order's result:
 * RESULT_OK goes back to the pay page only when the server has it paid; else the page stays and says so.
 */
class TelegraphV1Activity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val info = intent.getParcelableExtra<PayRequestInfo>("payTelegraphRequestInfo")
        val paid = PaymaxCallback { if (it.code == 2000) { setResult(RESULT_OK); finish() } }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = "订单号：" + (info?.orderNo ?: "") })
            addView(TextView(context).apply { text = getString(R.string.fd_pay_amount, info?.amount ?: 0.0) })
            addView(Button(context).apply {
                id = R.id.btn_pay
                setText(R.string.fd_pay_remittance_confirm)
                setOnClickListener {
                    UnionAliPayResultUtils.getInstance().mixPayResultQuery(this@TelegraphV1Activity, "remittance", info?.orderNo, paid) {
                        if (!isFinishing) UnionAliPayResultUtils.getInstance().showQueryPayResultDialog(this@TelegraphV1Activity, info?.orderNo, paid)
                    }
                }
            })
        })
    }
}
