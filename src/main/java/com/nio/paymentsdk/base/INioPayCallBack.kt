package com.nio.paymentsdk.base

import com.swwx.paymax.PayResult

/** Where a payment's outcome goes. */
interface INioPayCallBack {
    fun onPaySucceed(payResult: PayResult)

    fun onPayFailed(payResult: PayResult)

    fun onPayCanceled(payResult: PayResult)

    fun onPayFinished(payResult: PayResult)
}
