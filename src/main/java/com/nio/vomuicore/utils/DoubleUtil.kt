package com.nio.vomuicore.utils

import java.util.Locale

object DoubleUtil {
    /** An amount with two decimals, as prices are shown. */
    @JvmStatic
    fun formatMoney(value: Double): String = String.format(Locale.US, "%.2f", value)
}
