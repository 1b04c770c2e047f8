package com.nio.paymentsdk.ui.activity

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.nio.paymentsdk.R
import com.nio.paymentsdk.base.BaseActivity
import com.nio.paymentsdk.bean.PayRequestInfo

/** Bank transfer: the order and amount to transfer; "I have transferred" gives RESULT_OK back to the pay page. */
class TelegraphV1Activity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val info = intent.getParcelableExtra<PayRequestInfo>("payTelegraphRequestInfo")
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = "订单号：" + (info?.orderNo ?: "") })
            addView(TextView(context).apply { text = getString(R.string.fd_pay_amount, info?.amount ?: 0.0) })
            addView(Button(context).apply {
                id = R.id.btn_pay
                setText(R.string.fd_pay_remittance_confirm)
                setOnClickListener {
                    setResult(RESULT_OK)
                    finish()
                }
            })
        })
    }
}
