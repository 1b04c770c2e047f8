package com.nio.paymentsdk.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** A no-password (免密) channel row: its sign status from the pay server ("SIGNED" when open). */
class NioPayNoSecretSettingItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    var status: String? = null
        private set

    var openStatus: String?
        get() = status
        set(value) {
            status = value
            text = if (value == "SIGNED") "支付宝免密支付：已开通" else "支付宝免密支付：未开通"
        }

    init {
        openStatus = null
    }
}
