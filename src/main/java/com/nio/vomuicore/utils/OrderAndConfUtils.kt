package com.nio.vomuicore.utils

/** Car series rules of ordering and configuring. */
object OrderAndConfUtils {
    private val SUPPORTED = listOf("ES6", "ES8")

    /** The car model name of a series: "ES6" -> "NIO ES6". */
    @JvmStatic
    fun carModelName(carSeries: String?) = if (carSeries.isNullOrEmpty()) "" else "NIO $carSeries"

    /** The car series that an order (its number or series text) is for. */
    @JvmStatic
    fun isEs8(order: String?) = order?.contains("ES8") == true

    @JvmStatic
    fun isEs6(order: String?) = order?.contains("ES6") == true

    @JvmStatic
    fun isEc6(order: String?) = order?.contains("EC6") == true

    @JvmStatic
    fun isSupportedCarType(carType: String?) = SUPPORTED.any { carType?.startsWith(it) == true }
}
