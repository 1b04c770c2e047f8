package com.nio.paymentsdk.base

import com.nio.paymentsdk.utils.UnionAliPayResultUtils

/**
 * One round of BasePayFragment's result polling: a settled result ends the polling; the last round
 * (tick 0) without one gives up waiting.
 */
class PayLoopResultCallback(private val fragment: BasePayFragment, private val tick: Int) : UnionAliPayResultUtils.IPayLoopCallBack {
    override fun onResult(hasDispose: Boolean) {
        if (hasDispose || tick == 0) {
            fragment.disposable?.dispose()
            fragment.disposable = null
            fragment.isWaitCallBack = false
            fragment.hideLoading()
        }
    }
}
