/*
 * Shows the past payments of an order. start puts the payment list into the intent as a parcelable
 * extra under the key history. initData reads it back, keeps only some entries, turns each into a
 * PaymentHistoryModel and binds them to a vertical RecyclerView. initView assigns the toolbar that
 * setStatusBar later uses.
 */
package com.nio.vom.feature.bill.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nio.infrastructure.utils.StatusBarUtils
import com.nio.vom.R
import com.nio.vom.domian.bean.OrderPaymentHistoryBean
import com.nio.vom.feature.adapter.PaymentHistoryAdapter
import com.nio.vomuicore.base.BActivityMvp
import com.nio.vomuicore.utils.DoubleUtil

class PaymentHistoryActivity : BActivityMvp() {

    private lateinit var toolbar: FrameLayout

    companion object {

        @JvmStatic
        fun start(
            context: Context,
            paymentHistory: ArrayList<OrderPaymentHistoryBean>
        ) {
            val intent = Intent(context, PaymentHistoryActivity::class.java)
            // The key must match the one read in initData.
            intent.putParcelableArrayListExtra("history", paymentHistory)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initPresenter() {
    }

    override fun initData() {
        // A missing extra gives null, which leaves listBeans empty and shows an empty RecyclerView
        // instead of failing.
        val orderListBeans: ArrayList<OrderPaymentHistoryBean>? =
            intent?.getParcelableArrayListExtra("history")
        val listBeans = mutableListOf<PaymentHistoryModel>()
        orderListBeans?.let {
            for (bean in it) {
                // Only entries whose paymentResult is SUCCEED and whose paymentType is 10 are
                // kept. Calling equals on the literal means a null field simply fails the test and
                // does not throw.
                if (!"SUCCEED".equals(bean.paymentResult) || !"10".equals(bean.paymentType)) {
                    continue
                }
                val model = PaymentHistoryModel()
                model.setPaymentMethodName(bean.paymentMethodName)
                model.setPaymentAmount(DoubleUtil.formatAmount(bean.paymentAmount))
                model.setPaymentDate(bean.paymentDate)
                // Every row gets the same fixed status text, because only successful payments get
                // through the filter above.
                model.setPaymentStatus("已支付")
                listBeans.add(model)
            }
        }
        val adapter = PaymentHistoryAdapter(this, listBeans)
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    override fun getLayoutId() = R.layout.otd_bill_act_payment_history

    override fun initView() {
        toolbar = findViewById(R.id.toolbar)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val ivBack = findViewById<ImageView>(R.id.iv_back)
        // The title is fixed text and does not depend on the passed data.
        tvTitle.text = "账单明细"
        ivBack.setOnClickListener(PaymentHistoryBackClickListener(this))
    }

    override fun setStatusBar() {
        // toolbar is lateinit, so this must run after initView has assigned it, or it throws
        // UninitializedPropertyAccessException.
        StatusBarUtils.setStatusBar(this@PaymentHistoryActivity, toolbar)
    }
}
