package com.nio.vomuicore.feature.contract

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.webkit.WebView
import android.widget.TextView
import com.nio.vomordersdk.model.ContractInfo
import com.nio.vomordersdk.model.OrderDetailsInfo
import com.nio.vomordersdk.model.OptionInfo
import com.nio.vomuicore.R
import com.nio.vomuicore.base.BActivityMvp
import com.nio.vomuicore.data.repository.v2.CommonRepositoryImp
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.functions.Consumer

/**
 * Buying a service contract for an order: the contract date, then the contract's product type, then the order's pay
 * deadline are asked (a failed step goes on without its answer), then the contract page shows with them.
 */
class BuyContractActivity : BActivityMvp() {
    private var orderDetailsInfo: OrderDetailsInfo? = null
    private var price = 0.0

    override fun getLayoutId() = R.layout.act_buy_contract

    override fun initView() {}

    override fun initPresenter() {}

    override fun initData() {
        orderDetailsInfo = intent.getParcelableExtra("orderDetails")
        price = intent.getDoubleExtra("couponDiscount", 0.0)
        val orderNo = orderDetailsInfo?.orderNo
        addDisposable(CommonRepositoryImp.getInstance().queryContractDate(orderNo)
            .doFinally(`BuyContractActivity$$Lambda$2`.instance)
            .subscribe(Consumer { loadContract(this, orderNo, orderDetailsInfo, it.resultData, price) },
                `BuyContractActivity$9`(this, orderNo, orderDetailsInfo, price)))
    }

    private fun policies(): List<OptionInfo> = intent.getParcelableArrayListExtra<OptionInfo>("options").orEmpty()

    companion object {
        @JvmStatic
        fun start(context: Context, data: Bundle) {
            context.startActivity(Intent(context, BuyContractActivity::class.java).putExtras(data))
        }

        @JvmStatic
        fun onQueryComplete() {
            Log.d("BuyContractActivity", "contract date query done")
        }

        @JvmStatic
        fun onRequestComplete() {
            Log.d("BuyContractActivity", "contract product request done")
        }

        @JvmStatic
        fun loadContract(activity: BuyContractActivity, orderNo: String?, info: OrderDetailsInfo?, contractDate: String?,
                         price: Double) {
            activity.addDisposable(CommonRepositoryImp.getInstance().queryContractProduct(orderNo)
                .doFinally(`BuyContractActivity$$Lambda$4`.instance)
                .subscribe(Consumer { loadContractInfo(activity, info, price, contractDate, it.resultData) },
                    `BuyContractActivity$3`(activity, info, price, contractDate, null)))
        }

        @JvmStatic
        fun loadContractInfo(activity: BuyContractActivity, info: OrderDetailsInfo?, price: Double,
                             contractDate: String?, productType: String?) {
            val contract = ContractInfo(productType, ContractInfo.BindCoupon(couponPrice = price))
            activity.addDisposable(CommonRepositoryImp.getInstance().queryPayDeadLine(info?.orderNo, productType)
                .subscribe(`BuyContractActivity$12`(activity, contractDate, info, activity.policies(), contract, price),
                    Consumer { openContract(activity, contractDate, info, activity.policies(), contract, null, price) }))
        }

        @JvmStatic
        fun openContract(activity: BuyContractActivity, contractDate: String?, info: OrderDetailsInfo?,
                         policyList: List<*>?, contractInfo: ContractInfo?, deadline: String?, price: Double) {
            activity.findViewById<TextView>(R.id.tv_contract_title).text =
                activity.getString(R.string.vom_contract_title, info?.carType ?: "", contractInfo?.contractNo ?: "")
            activity.findViewById<TextView>(R.id.tv_contract_deadline).text = deadline ?: ""
            val url = com.nio.vomuicore.Constants.getUrl() + "?orderNo=" + (info?.orderNo ?: "") +
                "&date=" + (contractDate ?: "") + "&discount=" + price + "&policies=" + (policyList?.size ?: 0)
            SensorsDataAutoTrackHelper.loadUrl(activity.findViewById<WebView>(R.id.wv_contract), url)
        }
    }
}
