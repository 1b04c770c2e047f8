package cn.com.evsano.chargingmap.view.common

import java.math.BigDecimal
import java.math.RoundingMode

object DistanceUtil {
    /** Meters as shown on a resource: under 1 km in whole meters ("850m"), else km with one decimal ("1.3km"); "" when unknown. */
    @JvmStatic
    fun formatDistance(meters: Number?): String {
        if (meters == null) return ""
        val m = meters.toDouble()
        if (m < 1000) return "${m.toInt()}m"
        return BigDecimal(m / 1000).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "km"
    }
}
