package com.nio.paymentsdk

import android.content.Context
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.nio.paymentsdk.base.BaseError
import com.nio.paymentsdk.net.INetCallBack
import com.nio.paymentsdk.net.PayApi
import com.nio.paymentsdk.net.RetrofitPayFactory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The payment SDK: pay configuration and charges from the pay server, read on the main thread. */
class NioPaySdk private constructor() {
    var context: Context? = null
        private set

    fun initPaySdk(context: Context) {
        this.context = context.applicationContext
    }

    /** The payment id of a charge (its "id"); null when the charge is not JSON or has none. */
    fun getPaymentId(charge: String?): String? = try {
        JsonParser.parseString(charge).asJsonObject.get("id")?.asString
    } catch (e: Exception) {
        null
    }

    /** Asks the pay server for a charge of the order on the channel; the charge goes to PaymaxSDK.pay. */
    fun requestCharge(context: Context, orderNo: String?, amount: String?, channel: String, callBack: INetCallBack<String>) {
        initPaySdk(context)
        val body = JsonObject().apply {
            addProperty("order_no", orderNo)
            addProperty("amount", amount)
            addProperty("channel", channel)
        }
        val api = RetrofitPayFactory.getInstance().createService(PayApi::class.java)
        deliver(api.charge(body), callBack) { it.toString() }
    }

    fun requestCharge(context: Context, orderNo: String?, amount: Double, channel: String, callBack: INetCallBack<String>) =
        requestCharge(context, orderNo, amount.toString(), channel, callBack)

    /** The channels the pay server offers ({"channels": [...]}). */
    fun getPayConfig(callBack: INetCallBack<JsonObject>) {
        deliver(RetrofitPayFactory.getInstance().createService(PayApi::class.java).payConfig(), callBack) { it.asJsonObject }
    }

    companion object {
        private val instance = NioPaySdk()

        @JvmStatic
        fun getInstance() = instance

        /** Hands the "data" of a pay server answer to the callback; a failed answer or call becomes a BaseError. */
        @JvmStatic
        fun <T> deliver(call: Observable<JsonObject>, callBack: INetCallBack<T>, read: (JsonElement) -> T) {
            call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ answer ->
                    val data = answer.get("data")
                    if (answer.get("result_code")?.asString == "success" && data != null && !data.isJsonNull) {
                        callBack.onSuccess(read(data))
                    } else {
                        callBack.onError(BaseError(-1, answer.get("message")?.asString ?: "支付服务异常"))
                    }
                }, { callBack.onError(BaseError(-1, it.message ?: "网络异常")) })
        }
    }
}
