package com.nio.paymentv2.ui.activity

/** Result codes the cashier gives its caller. */
object PayCode {
    const val SUCCESS = 2000
    const val FAIL = 4000
    const val CANCEL = 4004
}

/** Messages the cashier gives its caller. */
object PayErrMsg {
    const val NETWORK_ERROR = "网络异常，请稍后重试"
}
