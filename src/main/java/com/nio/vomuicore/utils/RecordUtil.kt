package com.nio.vomuicore.utils

import android.util.Log

/**
 * Records user events for analytics: a page, its parameters and the event name; page stay is a start and an end
 * event. The recorded events are logged (tag "RecordUtil").
 */
class RecordUtil private constructor() {
    class Builder @JvmOverloads constructor(private var page: String? = null) {
        private val params = LinkedHashMap<String, Any?>()

        fun setPage(page: String?) = apply { this.page = page }
        fun put(key: String, value: Any?) = apply { params[key] = value }
        fun putParam(key: String, value: String?) = put(key, value)
        fun record(event: String) = log(event, page, params)
        fun recordClick(event: String) = record(event)
        fun pageStart(p: String) = record("${p}_start")
        fun onPageStart(p: String) = pageStart(p)
        fun trackPageStart(p: String) = pageStart(p)
        fun pageEnd(p: String) = record("${p}_end")
        fun onPageEnd(p: String) = pageEnd(p)
        fun trackPageEnd(p: String) = pageEnd(p)
    }

    fun newBuilder(page: String?) = Builder(page)
    fun setPage(page: String?) = Builder(page)
    fun putParam(key: String, value: String?) = Builder(null).put(key, value)
    fun pageStart(page: String) = Builder(page).pageStart(page)
    fun pageEnd(page: String) = Builder(page).pageEnd(page)

    companion object {
        private val instance = RecordUtil()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun newBuilder() = Builder()

        @JvmStatic
        fun record(event: String) = log(event, null, emptyMap())

        @JvmStatic
        fun trackEvent(event: String) = record(event)

        @JvmStatic
        fun trackEventValue(event: String, key: String, value: String?) = log(event, null, mapOf(key to value))

        private fun log(event: String, page: String?, params: Map<String, Any?>) {
            Log.i("RecordUtil", "$event page=$page $params")
        }
    }
}
