// Stand-in for the app maker's statistics SDK (com.nio.statistics, in-house, served by no registry): keeps the
// tracked events and the measured durations in memory, as it would send them.
package com.nio.statistics

import android.content.Context
import android.os.SystemClock

object NioStats {
    class Event(val name: String, val params: Map<String, String>)

    private val started = HashMap<Any, Long>()

    @JvmStatic
    val events = ArrayList<Event>()

    @JvmStatic
    val durations = LinkedHashMap<Any, Long>()

    /** Tracks an event with its parameters. */
    @JvmStatic
    fun d(context: Context?, eventId: String, map: StatMap?) {
        events.add(Event(eventId, HashMap(map?.params.orEmpty())))
    }

    /** Starts timing a performance event. */
    @JvmStatic
    fun d(context: Context?, performanceEvent: Any) {
        started[performanceEvent] = SystemClock.elapsedRealtime()
    }

    /** Ends timing a performance event; its duration is kept. */
    @JvmStatic
    fun e(context: Context?, performanceEvent: Any) {
        val start = started.remove(performanceEvent) ?: return
        durations[performanceEvent] = SystemClock.elapsedRealtime() - start
    }
}

/** The parameters of one tracked event. */
class StatMap {
    val params = LinkedHashMap<String, String>()

    fun a(key: String, value: String?): StatMap {
        if (value != null) params[key] = value
        return this
    }
}
