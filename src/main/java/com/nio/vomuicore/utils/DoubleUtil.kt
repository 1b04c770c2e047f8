package com.nio.vomuicore.utils

import java.text.DecimalFormat
import java.util.Locale

object DoubleUtil {
    /** An amount with two decimals, as prices are shown. */
    @JvmStatic
    fun formatMoney(value: Double): String = String.format(Locale.US, "%.2f", value)

    /** An amount in yuan with thousands separators and two decimals: 1234.5 -> "1,234.50". */
    @JvmStatic
    fun formatAmount(amount: Double) = DecimalFormat("#,##0.00").format(amount)
}
