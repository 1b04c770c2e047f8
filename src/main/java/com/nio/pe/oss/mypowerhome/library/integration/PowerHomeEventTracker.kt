/*
 * Contract for recording named events, either bare or with an optional map of properties.
 */
package com.nio.pe.oss.mypowerhome.library.integration

import android.content.Context

interface PowerHomeEventTracker {

    fun trackEvent(context: Context, event: String)

    fun trackEventWithProperties(context: Context, event: String, properties: Map<String, Any?>?)
}
