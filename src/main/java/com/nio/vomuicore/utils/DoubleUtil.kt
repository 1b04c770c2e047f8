package com.nio.vomuicore.utils

import java.text.DecimalFormat

object DoubleUtil {
    /** An amount in yuan with thousands separators and two decimals: 1234.5 -> "1,234.50". */
    @JvmStatic
    fun formatAmount(amount: Double) = DecimalFormat("#,##0.00").format(amount)
}
