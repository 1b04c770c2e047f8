package com.nio.vomorderuisdk.feature.order.details.cardetail

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nio.vomorderuisdk.data.repository.v2.OrderRepositoryImp
import com.nio.vomuicore.base.BActivityMvp
import com.nio.vomuicore.utils.AppToast
import com.niohouse.orderuisdk.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The payments of a car order (extra "orderNo"); a tap on one opens its details. */
class DetailAccountActivity : BActivityMvp() {
    private lateinit var rvPayments: RecyclerView

    override fun getLayoutId() = R.layout.act_detail_account

    override fun initPresenter() {}

    override fun initView() {
        rvPayments = findViewById(R.id.rv_payments)
        rvPayments.layoutManager = LinearLayoutManager(this)
        findViewById<View>(R.id.iv_back).setOnClickListener(`DetailAccountActivity$$Lambda$0`(this))
    }

    override fun initData() {
        addDisposable(OrderRepositoryImp.getInstance()!!.fetchCarDetail(intent.getStringExtra(KEY_ORDER_NO))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ entry ->
                    rvPayments.adapter = DetailAccountAdapter(this, entry.resultData?.billInfo?.paymentInfo ?: emptyList())
                }, { e -> AppToast.show(e.message) }))
    }

    fun onBackClick(view: View) {
        finish()
    }

    companion object {
        private const val KEY_ORDER_NO = "orderNo"

        @JvmStatic
        fun instance(context: Context, orderNo: String?) {
            context.startActivity(Intent(context, DetailAccountActivity::class.java).putExtra(KEY_ORDER_NO, orderNo))
        }
    }
}
