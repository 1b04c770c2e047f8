package com.nio.paymentv2

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.nio.paymentsdk.NioPaySdk
import com.nio.paymentsdk.net.PayApi
import com.nio.paymentsdk.net.RetrofitPayFactory
import com.nio.paymentv2.bean.PayParams
import com.nio.paymentv2.bean.QueryOrderPayMethodBean
import com.nio.paymentv2.net.IPayOrderInfoCallBack
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import java.io.IOException

/** The cashier's entry to the pay server: the pay order and what is left to pay of it. */
class PaymentSdk private constructor() {
    /**
     * Queries the pay order: a "success" answer gives its bean, another answer its code (-1) and message, an HTTP
     * error status its body, a broken connection a net error; _onFinish follows each.
     */
    fun queryPayOrder(context: Context, params: PayParams?, callBack: IPayOrderInfoCallBack) {
        NioPaySdk.getInstance().initPaySdk(context)
        val body = Gson().toJsonTree(params ?: PayParams.Builder().build()).asJsonObject
        RetrofitPayFactory.getInstance().createService(PayApi::class.java).queryPayOrder(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ answer: JsonObject ->
                val msg = answer.get("message")?.takeIf { !it.isJsonNull }?.asString ?: ""
                if (answer.get("result_code")?.asString == "success") {
                    callBack._onSuccess(Gson().fromJson(answer.get("data"), QueryOrderPayMethodBean::class.java), msg)
                } else {
                    callBack._onFailed(-1, msg)
                }
                callBack._onFinish()
            }, { t ->
                when (t) {
                    is HttpException -> callBack._onAPIError(t.code(), t.response()?.errorBody()?.string() ?: "", t)
                    is IOException -> callBack._onNetError(t)
                    else -> callBack._onHttpError(t)
                }
                callBack._onFinish()
            })
    }

    companion object {
        private val instance = PaymentSdk()

        @JvmStatic
        fun getInstance() = instance
    }
}
