package com.nio.vomuicore.utils

/** Car series rules of ordering and configuring. */
object OrderAndConfUtils {
    private val SUPPORTED = listOf("ES6", "ES8")

    /** True for the ES6 series (the intro page's black theme), false for the others. */
    @JvmStatic
    fun g(carSeries: String?) = carSeries?.contains("ES6") == true

    /** The car model name of a series: "ES6" -> "NIO ES6". */
    @JvmStatic
    fun p(carSeries: String?) = if (carSeries.isNullOrEmpty()) "" else "NIO $carSeries"

    @JvmStatic
    fun isSupportedCarType(carType: String?) = SUPPORTED.any { carType?.startsWith(it) == true }
}
