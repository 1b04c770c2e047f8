package com.calrario.journey

import java.math.BigDecimal
import java.math.RoundingMode

/** The journey pages' number texts. */
object JourneyUtils {
    /** A whole number with thousands separators ("12,345"); [digits] pads it with leading zeros. */
    fun formatInt(value: Int, digits: Int): String = "%,${if (digits > 0) "0$digits" else ""}d".format(value)

    /** A number with at most [digits] decimals, halves rounded up, trailing zeros dropped ("12.5", "3"). */
    fun formatFloat(value: Float, digits: Int = 1): String =
        BigDecimal(value.toString()).setScale(digits, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

    fun formatDouble(value: Double, digits: Int = 1): String =
        BigDecimal(value.toString()).setScale(digits, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

    /** Reduced CO2 in grams as value and unit: kilograms from 1000 g on, "--" when unknown. */
    fun co2ValueWithUnit(grams: Int?): Pair<String, String> = when {
        grams == null -> "--" to "g"
        grams >= 1000 -> formatDouble(grams / 1000.0) to "kg"
        else -> grams.toString() to "g"
    }
}
