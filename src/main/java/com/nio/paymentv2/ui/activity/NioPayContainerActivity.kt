/*
 * Hosts one payment session, from loading the order to reporting the outcome. It can be opened by
 * start(), which parks the caller's callback in the static map and passes PayParams as an extra.
 * It can also be opened by an ACTION_VIEW link, whose query supplies the parameters. onCreate
 * resolves the parameters and asks PaymentSdk for the order's pay methods. It then shows a multi-
 * or single-method fragment in fl_content. That fragment reports results back through the
 * INioPayCallBack methods here, which forward them to the parked callback and usually finish the
 * page.
 */
package com.nio.paymentv2.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.nio.paymentsdk.Logger
import com.nio.paymentsdk.R
import com.nio.paymentsdk.Util
import com.nio.paymentsdk.base.BaseActivity
import com.nio.paymentsdk.base.INioPayCallBack
import com.nio.paymentv2.PaymentSdk
import com.nio.paymentv2.bean.PayParams
import com.nio.paymentv2.bean.QueryOrderPayMethodBean
import com.nio.paymentv2.net.IPayOrderInfoCallBack
import com.nio.paymentv2.ui.fragment.MultiPayFragment
import com.nio.paymentv2.ui.fragment.SinglePayFragment
import com.nio.vomordersdk.model.BatteryRentBillPaymentIdRequestInfo
import com.swwx.paymax.PayResult

class NioPayContainerActivity : BaseActivity(), INioPayCallBack {

    private var container: LinearLayout? = null
    /**
     * Remembered so that onBackPressed can ask the shown fragment for its pay amount.
     */
    private var currentFragment: Fragment? = null
    /**
     * A copy of the map entry taken in loadPayParams; while it is null every forward below is
     * skipped by the safe call.
     */
    private var callBack: INioPayCallBack? = null

    @Keep
    companion object {
        /**
         * Shared across instances under the single key "PayCallBack", so a second start() before
         * the first page reads it overwrites the first callback.
         */
        var map = HashMap<String, INioPayCallBack>()

        @Keep
        @JvmStatic
        fun start(context: Context, payParams: PayParams, nioPayCallBack: INioPayCallBack) {
            val intent = Intent(context, NioPayContainerActivity::class.java)
            intent.putExtra("payInfo", payParams)
            // The callback does not travel in the intent; the new activity picks it up from map in
            // loadPayParams.
            map["PayCallBack"] = nioPayCallBack
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nio_pay)
        container = findViewById(R.id.pay_container_ll)
        loadPayParams()
    }

    override fun onDestroy() {
        // isFinishing is false when the activity is only recreated, so the entry survives for the
        // new instance to read; the identity check leaves a callback stored by a later start() in
        // place.
        if (isFinishing && callBack != null && map["PayCallBack"] === callBack) {
            map.remove("PayCallBack")
        }
        super.onDestroy()
    }

    private fun loadPayParams() {
        callBack = map["PayCallBack"]
        val params: PayParams?
        val action = intent?.action
        // An ACTION_VIEW intent means the page was opened from a link, so parameters come from the
        // URI query (or the bill its caller hands as extras) instead of the payInfo extra.
        if (action == Intent.ACTION_VIEW) {
            //通过scheme开启支付的
            Logger.log("开启支付：通过scheme开启的支付")
            params = parsePayParams(intent.data)
        } else {
            Logger.log("开启支付：直接调用start方法开启支付")
            // A missing extra yields null, which is still handed to queryOrder.
            params = intent?.getParcelableExtra("payInfo")

        }
        queryOrder(params)
    }

    /**
     * 通过scheme拉起的支付，需要解析scheme，生成PayPrams请求订单
     */
    private fun parsePayParams(uri: Uri?): PayParams {
        // Each setter runs only when its value is present, so absent query parameters leave the
        // builder's defaults.
        val builder = PayParams.Builder()

        uri?.getQueryParameter("merchantNo")
                ?.apply {
                    builder.setMerchantNo(this)
                }

        uri?.getQueryParameter("payOrderNo")
                ?.apply {
                    builder.setPayOrderNo(this)
                }

        // A bill its caller hands as the extra paymentIdRequestInfo is paid by its billing number.
        intent?.getParcelableExtra<BatteryRentBillPaymentIdRequestInfo>("paymentIdRequestInfo")?.billingNo
                ?.apply {
                    // This runs after the URI's payOrderNo, so with both present the billing
                    // number wins.
                    builder.setPayOrderNo(this)
                }

        uri?.getQueryParameter("terminalType")
                ?.apply {
                    builder.setTerminalType(this)
                }

        uri?.getQueryParameter("signScene")
                ?.apply {
                    builder.setSignScene(this)
                }
        uri?.getQueryParameter("signStatus")
                ?.apply {
                    builder.setSignStatus(this)
                }
        uri?.getQueryParameter("signTerminalType")
                ?.apply {
                    builder.setSignTerminalType(this)
                }
        return builder.build()

    }

    /**
     * 请求订单
     */
    private fun queryOrder(payParams: PayParams?) {
        // Every query callback calls dismissLoading, and _onFinish does so again, so the spinner
        // cannot outlive the request.
        showLoading()
        PaymentSdk.getInstance()
                .queryPayOrder(
                        this,
                        payParams,
                        // 查单回调
                        object : IPayOrderInfoCallBack {

                            override fun onReload() {
                                this@NioPayContainerActivity.onReload()

                            }

                            override fun _onSuccess(result: QueryOrderPayMethodBean?, msg: String) {
                                dismissLoading()
                                showPayMethod(result)
                            }

                            override fun _onFailed(code: Int, msg: String) {
                                dismissLoading()
                                // A business failure reports PayCode.FAIL as its error code, while
                                // API errors pass the HTTP status and raw response.
                                finishWithError(PayCode.FAIL, msg)
                            }

                            override fun _onAPIError(statusCode: Int, responseString: String, t: Throwable) {
                                dismissLoading()
                                finishWithError(statusCode, responseString)
                            }

                            override fun _onHttpError(throwable: Throwable) {
                                dismissLoading()
                                // HTTP and network failures both report -1 with the same
                                // NETWORK_ERROR message.
                                finishWithError(-1, PayErrMsg.NETWORK_ERROR)
                            }

                            override fun _onNetError(throwable: Throwable) {
                                dismissLoading()
                                finishWithError(-1, PayErrMsg.NETWORK_ERROR)
                            }

                            override fun _onFinish() {
                                dismissLoading()
                            }

                            /**
                             * 查单返回错误，结束支付返回接口错误
                             */
                            private fun finishWithError(errorCode: Int, errorMsg: String) {
                                // The failure goes to the caller before the page closes, so the
                                // caller sees the result first.
                                callBack?.onPayFailed(
                                        PayResult.makeResult(PayCode.FAIL, -1, errorCode, errorMsg)
                                )
                                finish()
                            }

                        }
                )


    }

    /**
     * 展示支付页面
     */
    private fun showPayMethod(order: QueryOrderPayMethodBean?) {
        Logger.log("开启支付")
        container?.setBackgroundColor(resources.getColor(R.color.bg_base_white))
        // A null order also lands here, because both safe calls then give null; the caller gets
        // code 4000.
        if (order?.unpaidCash == null && order?.unpaidCredit == null) {
            Logger.log("缺少支付信息,退出支付")
            callBack?.onPayFailed(PayResult.makeResult(4000, -1, -1, "支付数据有误"))
            finish()
        } else {
            // Only the exact value "Y" selects MultiPayFragment; anything else, null included,
            // falls to SinglePayFragment.
            val morePay = order?.isMorePayment()
            val fragment =
                    if ("Y" == morePay) {
                        //提交多个支付方式页面
                        MultiPayFragment.newInstance(order)
                    } else {
                        SinglePayFragment.newInstance(order)
                    }
            currentFragment = fragment

            // replace rather than add keeps a single payment fragment in fl_content.
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_content, fragment)
                    .commit()
        }
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // Stays 0.0 when no fragment is shown yet, for example when back is pressed while the
        // order is still loading.
        var payAmount = 0.0
        if (currentFragment is SinglePayFragment) {
            payAmount = (currentFragment as SinglePayFragment).getPayAmount()

        }

        if (currentFragment is MultiPayFragment) {
            payAmount = (currentFragment as MultiPayFragment).getPayAmount()
        }

        // Example: if getChannelCode("back_button") returns 5, onPayCanceled forwards this 4004
        // result to the caller; for any other value the caller hears nothing.
        val result = PayResult.makeResult(
                4004,
                Util.getChannelCode("back_button"),
                -1,
                "支付取消"
        )
        result.amount = payAmount
        onPayCanceled(result)
        // Closes the page whether or not onPayCanceled forwarded the result.
        finish()
    }

    /**
     * Unlike the failure, cancel and finish paths, success leaves the page open.
     */
    override fun onPaySucceed(payResult: PayResult) {
        Logger.log("支付成功")
        callBack?.onPaySucceed(payResult)
    }

    /**
     * 支付失败
     */
    override fun onPayFailed(payResult: PayResult) {
        Logger.log("支付失败")
        callBack?.onPayFailed(payResult)
        finish()

    }

    /**
     * 支付取消，channel为5时回调并结束页面
     */
    override fun onPayCanceled(payResult: PayResult) {
        Logger.log("支付取消")
        // Any other channel leaves the page open and tells the caller nothing.
        if (payResult.channel == 5) {
            callBack?.onPayCanceled(payResult)
            finish()
        }
    }

    /**
     * 支付流程结束
     */
    override fun onPayFinished(payResult: PayResult) {
        Logger.log("支付结束")
        callBack?.onPayFinished(payResult)
        finish()
    }
}
