package com.nio.vomorderuisdk.feature.order.details

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nio.vomorderuisdk.feature.cartab.v2.view.FellowsInfoView
import com.nio.vomorderuisdk.feature.order.details.cardetail.CarDetailPresenter
import com.nio.vomorderuisdk.feature.order.details.cardetail.CarMoreActivity
import com.nio.vomorderuisdk.feature.order.details.cardetail.DetailAccountActivity
import com.nio.vomorderuisdk.feature.order.details.cardetail.IVSecondCar
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.BillingInfoBean
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.CarCommonInfoBean
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.CarDetailBean
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.FellowAllBean
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.PriceInfoBean
import com.nio.vomorderuisdk.feature.order.details.view.cardetail.CarDetailTitleView
import com.nio.vomorderuisdk.feature.order.details.view.cardetail.adapter.UsedCarCommonInfoAdapter
import com.nio.vomorderuisdk.feature.order.details.view.cardetail.bean.CarDetailTopModel
import com.nio.vomuicore.base.BActivityMvp
import com.niohouse.orderuisdk.R

/** A car order's detail (nio://order.car.otd/details?orderNo=...): title, car, purchase lines, payments, contracts, loan. */
class OrderDetailActivity : BActivityMvp(), IVSecondCar {
    private val presenter = CarDetailPresenter()
    private var orderNo: String? = null
    private lateinit var titleView: CarDetailTitleView
    private lateinit var tvFirst: TextView
    private lateinit var tvSecond: TextView
    private lateinit var rvPurchase: RecyclerView
    private lateinit var tvPayments: TextView
    private lateinit var tvLoan: TextView
    private lateinit var fellowsView: FellowsInfoView

    override fun getLayoutId() = R.layout.act_car_detail

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun initView() {
        titleView = findViewById(R.id.view_title)
        tvFirst = findViewById(R.id.tv_first)
        tvSecond = findViewById(R.id.tv_second)
        rvPurchase = findViewById(R.id.rv_purchase)
        rvPurchase.layoutManager = LinearLayoutManager(this)
        tvPayments = findViewById(R.id.tv_payments)
        tvLoan = findViewById(R.id.tv_loan)
        fellowsView = findViewById(R.id.view_fellows)
        findViewById<TextView>(R.id.tv_more).setOnClickListener { CarMoreActivity.instance(this, orderNo) }
    }

    override fun initData() {
        orderNo = intent.data?.getQueryParameter(KEY_ORDER_NO) ?: intent.getStringExtra(KEY_ORDER_NO)
        presenter.requireData(orderNo)
    }

    override fun getContext(): Context = this

    override fun showData(carDetailBean: CarDetailBean) {
        titleView.updateView(carDetailBean.baseInfo)
        val loan = presenter.getModel().getActualLoanBottom(carDetailBean)
        tvLoan.text = loan?.let { "${it.key}：${it.value}" }
        tvLoan.setOnClickListener(loan?.onClickListener)
    }

    override fun showTopView(carDetailTopModel: CarDetailTopModel) {
        tvFirst.text = "${carDetailTopModel.firstTitle ?: ""} ${carDetailTopModel.firstContent ?: ""}"
        tvFirst.setOnClickListener(carDetailTopModel.firstClick)
        tvSecond.text = "${carDetailTopModel.secondTitle ?: ""} ${carDetailTopModel.secondContent ?: ""}"
    }

    override fun setPurchaseDetailData(priceInfo: PriceInfoBean?) {
        val card = presenter.getModel().getPurchaseDetailModel(priceInfo) ?: return
        rvPurchase.adapter = UsedCarCommonInfoAdapter(this, card.detailsInfo ?: emptyList())
    }

    override fun setPaymentDetailData(billingInfo: CarCommonInfoBean?, billInfo: BillingInfoBean?) {
        tvPayments.text = billingInfo?.title
        tvPayments.setOnClickListener { DetailAccountActivity.instance(this, orderNo) }
    }

    override fun showFellow(fellowInfo: FellowAllBean) {
        fellowsView.update(fellowInfo)
    }

    override fun showRefresh() {
        showLoading()
    }

    override fun hideRefresh() {
        hideLoading()
    }

    override fun updateSubTitleText(title: String?) {
        titleView.updateSubTitle(title)
    }

    override fun updateBottomTabText(tabText: String?) {
        tvPayments.text = tabText
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    companion object {
        private const val KEY_ORDER_NO = "orderNo"

        @JvmStatic
        fun instance(context: Context, orderNo: String?) {
            context.startActivity(Intent(context, OrderDetailActivity::class.java).putExtra(KEY_ORDER_NO, orderNo))
        }
    }
}
