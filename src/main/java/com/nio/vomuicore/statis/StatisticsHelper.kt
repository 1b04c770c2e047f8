package com.nio.vomuicore.statis

import android.util.Log

/** Sends statistics events; here they are logged (tag "StatisticsHelper"). */
object StatisticsHelper {
    @JvmStatic
    fun track(event: String, properties: Map<*, *>?) {
        Log.i("StatisticsHelper", "$event $properties")
    }

    @JvmStatic
    fun a(event: String, properties: StatMap?) = track(event, properties)
}
