package com.nio.paymentsdk.net

import com.nio.paymentsdk.base.BaseError

/** The answer of a pay server call. */
interface INetCallBack<T> {
    fun onSuccess(result: T)

    fun onError(error: BaseError)
}
