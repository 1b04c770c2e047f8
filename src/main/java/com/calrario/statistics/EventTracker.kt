package com.calrario.statistics

import com.calrario.CalrarioManager
import com.nio.statistics.NioStats

/** Sends the car platform's events. */
interface EventTracker {
    fun track(event: String, params: Map<String, String>)
}

/** The app's statistics. */
object DefaultEventTracker : EventTracker {
    override fun track(event: String, params: Map<String, String>) = NioStats.trackEvent(CalrarioManager.context, event, params)
}
