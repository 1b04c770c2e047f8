package com.nio.trackdata

import android.content.Context
import com.nio.statistics.NioStats

/**
 * The adapter that the app registers with TrackDataAgent: pages and events go to the statistics SDK; a custom
 * begin/end pair is timed there as one duration.
 */
class NioStatsTrackAdapter : ITrackAdapter {
    private var activityDurationTrack = true

    override fun openActivityDurationTrack(enable: Boolean) {
        activityDurationTrack = enable
    }

    override fun onPageStart(classname: String) = NioStats.onPageStart(null, classname, arrayOf())

    override fun onPageEnd(classname: String) = NioStats.onPageEnd(null, classname, arrayOf())

    override fun onEvent(context: Context?, event_id: String?) = NioStats.onEvent(context, event_id)

    override fun onEvent(context: Context?, event_id: String?, label: String?) =
        NioStats.onEvent(context, event_id, mapOf("label" to label))

    override fun onEvent(context: Context?, event_id: String?, map: Map<String, String>?) =
        NioStats.onEvent(context, event_id, map)

    override fun onResume(context: Context) {
        if (activityDurationTrack) onPageStart(context.javaClass.name)
    }

    override fun onPause(context: Context) {
        if (activityDurationTrack) onPageEnd(context.javaClass.name)
    }

    override fun trackCustomBeginEvent(context: Context?, event_id: String?, vararg args: String) =
        NioStats.d(context, listOf(event_id, *args))

    override fun trackCustomEndEvent(context: Context?, event_id: String?, vararg args: String) =
        NioStats.e(context, listOf(event_id, *args))

    override fun trackCustomBeginKVEvent(context: Context?, event_id: String?, map: Map<String, String>?) =
        NioStats.d(context, listOf(event_id, map))

    override fun trackCustomEndKVEvent(context: Context?, event_id: String?, map: Map<String, String>?) =
        NioStats.e(context, listOf(event_id, map))
}
