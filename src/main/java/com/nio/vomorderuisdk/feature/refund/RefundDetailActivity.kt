package com.nio.vomorderuisdk.feature.refund

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.nio.app.otd.data.bean.CarOrderRefundDetailsBean

/** The refund of a car order (extra orderNo): its status and amount, or the server's refusal. */
class RefundDetailActivity : AppCompatActivity(), RefundDetailPresenter.RefundDetailView {
    private val presenter = RefundDetailPresenter(this)
    private lateinit var status: TextView
    private lateinit var amount: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        status = TextView(this)
        amount = TextView(this)
        setContentView(LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; addView(status); addView(amount) })
        presenter.queryRefundDetail(intent.getStringExtra("orderNo"))
    }

    override fun showRefundDetail(detail: CarOrderRefundDetailsBean?) {
        status.text = detail?.refundStatus
        amount.text = detail?.refundAmount
    }

    override fun showError(message: String?) {
        status.text = message
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }
}
