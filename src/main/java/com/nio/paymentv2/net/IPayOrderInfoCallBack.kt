package com.nio.paymentv2.net

import com.nio.paymentv2.bean.QueryOrderPayMethodBean

/** The answer of the pay order query; _onFinish comes last whatever the answer. */
interface IPayOrderInfoCallBack {
    fun onReload()

    fun _onSuccess(result: QueryOrderPayMethodBean?, msg: String)

    fun _onFailed(code: Int, msg: String)

    fun _onAPIError(statusCode: Int, responseString: String, t: Throwable)

    fun _onHttpError(throwable: Throwable)

    fun _onNetError(throwable: Throwable)

    fun _onFinish()
}
