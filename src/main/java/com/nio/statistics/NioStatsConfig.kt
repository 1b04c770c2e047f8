package com.nio.statistics

import com.nio.statistics.iinterface.IStatsIntercept

/** The statistics settings: sending on or off, debug logging, and the interceptors that edit each event. */
object NioStatsConfig {
    @JvmStatic
    var isEnable = true

    @JvmStatic
    var isDebug = false

    private val intercepts = mutableListOf<IStatsIntercept>()

    @JvmStatic
    fun getStatsIntercept(): MutableList<IStatsIntercept> = intercepts
}
