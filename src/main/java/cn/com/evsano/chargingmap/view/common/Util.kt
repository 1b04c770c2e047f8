package cn.com.evsano.chargingmap.view.common

import java.math.BigDecimal
import java.math.RoundingMode

object Util {
    /** A price in yuan with at most two decimals and no trailing zeros: 1.50 -> "1.5", 2.0 -> "2". */
    @JvmStatic
    fun formatPrice(price: Number): String =
        BigDecimal(price.toString()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
}
