package com.nio.invoicelibrary.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** An issued invoice: where it was sent. */
class SuccessDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "订单 ${intent.getStringExtra(EXTRA_ORDER_NO)} 的电子发票已发送至 ${intent.getStringExtra(EXTRA_EMAIL).orEmpty()}"
        })
    }

    companion object {
        const val EXTRA_ORDER_NO = "order_no"
        const val EXTRA_EMAIL = "email"

        @JvmStatic
        fun start(activity: Activity?, orderNo: String?, email: String?) {
            activity?.startActivity(Intent(activity, SuccessDetailActivity::class.java)
                .putExtra(EXTRA_ORDER_NO, orderNo).putExtra(EXTRA_EMAIL, email))
        }
    }
}
