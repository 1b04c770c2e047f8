package com.nio.paymentsdk.emum

import com.nio.paymentsdk.R

/** The pay channels the SDK shows: the server's name, icon, label and hint (-1: none). */
enum class PayModeEnum(val payMode: String, val iconRes: Int, val labelRes: Int, val hintRes: Int) {
    WECHAT("wechat_app", R.drawable.fd_pay_channel_wechat_icon, R.string.fd_pay_channel_wechat, -1),
    ALIPAY("alipay_app", R.drawable.fd_pay_channel_alipay_icon, R.string.fd_pay_channel_alipay, -1),
    REMITTANCE("remittance", R.drawable.fd_pay_channel_remittance_icon, R.string.fd_pay_channel_remittance,
        R.string.fd_pay_channel_remittance_hint);

    companion object {
        @JvmStatic
        fun of(payMode: String?): PayModeEnum? = values().firstOrNull { it.payMode == payMode }
    }
}
