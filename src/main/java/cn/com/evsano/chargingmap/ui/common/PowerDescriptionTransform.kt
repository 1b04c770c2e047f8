package cn.com.evsano.chargingmap.ui.common

import androidx.arch.core.util.Function

/** The chosen power as the filter reads it: 0 kW is no limit. */
internal object PowerDescriptionTransform : Function<Int, String> {
    override fun apply(input: Int?): String = if (input == null || input <= 0) "不限" else "${input}kW 以上"
}
