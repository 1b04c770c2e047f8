package com.nio.paymentsdk.utils

import android.app.Activity
import com.google.gson.JsonObject
import com.nio.paymentsdk.NioPaySdk
import com.nio.paymentsdk.Util
import com.nio.paymentsdk.base.BaseError
import com.nio.paymentsdk.net.INetCallBack
import com.nio.paymentsdk.net.PayApi
import com.nio.paymentsdk.net.RetrofitPayFactory
import com.nio.paymentsdk.ui.view.NioPayConfirmDialog
import com.swwx.paymax.PayResult
import com.swwx.paymax.PaymaxCallback

/** Asks the pay server how a payment ended, for payments whose wallet app gave no answer. */
class UnionAliPayResultUtils private constructor() {
    /** One answer of the result query: hasDispose when the payment is settled (paid or failed) and the polling may end. */
    fun interface IPayLoopCallBack {
        fun onResult(hasDispose: Boolean)
    }

    /**
     * A settled payment ("paid" or "failed") goes to [callback] as a result (2000 or 4000) and ends the polling;
     * otherwise ("unpaid", "processing", or no answer) the polling goes on.
     */
    fun mixPayResultQuery(activity: Activity?, channel: String?, paymentId: String?, callback: PaymaxCallback, loop: IPayLoopCallBack) {
        val api = RetrofitPayFactory.getInstance().createService(PayApi::class.java)
        NioPaySdk.deliver(api.payResult(paymentId, channel), object : INetCallBack<JsonObject> {
            override fun onSuccess(result: JsonObject) {
                val settled = when (result.get("status")?.asString) {
                    "paid" -> PayResult.makeResult(2000, Util.getChannelCode(channel), -1, "支付成功")
                    "failed" -> PayResult.makeResult(4000, Util.getChannelCode(channel), 0, "支付失败")
                    else -> null
                }
                settled?.let { it.transactionId = paymentId; callback.onPayFinished(it) }
                loop.onResult(settled != null)
            }

            override fun onError(error: BaseError) {
                loop.onResult(false)
            }
        }) { it.asJsonObject }
    }

    /** Tells the user the result is not known yet; "refresh" asks the server once more. */
    fun showQueryPayResultDialog(activity: Activity?, paymentId: String?, callback: PaymaxCallback) {
        activity ?: return
        NioPayConfirmDialog(activity)
            .setMsg("暂未查询到支付结果，如已支付请勿重复支付")
            .setLiftText("关闭")
            .setRightText("刷新")
            .setRightListener { mixPayResultQuery(activity, null, paymentId, callback) {} }
            .show()
    }

    companion object {
        private val instance = UnionAliPayResultUtils()

        @JvmStatic
        fun getInstance() = instance
    }
}
