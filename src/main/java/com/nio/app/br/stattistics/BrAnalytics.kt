package com.nio.app.br.stattistics

import android.content.Context
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/** Sends the battery-rental screens' events to the analytics SDK. */
object BrAnalytics {
    @JvmStatic
    fun trackEvent(context: Context, eventName: String, properties: Map<out String?, String?>) {
        val json = JSONObject()
        properties.forEach { (key, value) -> key?.let { json.put(it, value) } }
        SensorsDataAPI.sharedInstance(context).track(eventName, json)
    }

    @JvmStatic
    fun track(context: Context, eventName: String, properties: Map<out String?, String?>) = trackEvent(context, eventName, properties)
}
