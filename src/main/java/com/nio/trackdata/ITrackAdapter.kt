package com.nio.trackdata

import android.content.Context

/** One analytics service that TrackDataAgent hands each tracking call to. */
interface ITrackAdapter {
    fun openActivityDurationTrack(enable: Boolean)

    fun onPageStart(classname: String)

    fun onPageEnd(classname: String)

    fun onEvent(context: Context?, event_id: String?)

    fun onEvent(context: Context?, event_id: String?, label: String?)

    fun onEvent(context: Context?, event_id: String?, map: Map<String, String>?)

    fun onResume(context: Context)

    fun onPause(context: Context)

    fun trackCustomBeginEvent(context: Context?, event_id: String?, vararg args: String)

    fun trackCustomEndEvent(context: Context?, event_id: String?, vararg args: String)

    fun trackCustomBeginKVEvent(context: Context?, event_id: String?, map: Map<String, String>?)

    fun trackCustomEndKVEvent(context: Context?, event_id: String?, map: Map<String, String>?)
}
