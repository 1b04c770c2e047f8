package com.nio.vomuicore.utils

import com.nio.vomuicore.statis.StatMap
import com.nio.vomuicore.statis.StatisticsHelper

/** Page and click records: each goes to the statistics log with its page and parameters. */
class RecordUtil private constructor() {
    fun setPage(page: String): Builder = Builder().setPage(page)

    fun record(event: String) {
        Builder().record(event)
    }

    class Builder {
        private val params = StatMap()

        fun setPage(page: String): Builder = put("page", page)

        fun put(key: String, value: Any?): Builder {
            params.put(key, value)
            return this
        }

        fun record(event: String) {
            StatisticsHelper.onEvent(event, params)
        }

        fun trackPageStart(page: String) {
            StatisticsHelper.onEvent("$page:start", params)
        }

        fun trackPageEnd(page: String) {
            StatisticsHelper.onEvent("$page:end", params)
        }
    }

    companion object {
        private val INSTANCE = RecordUtil()

        @JvmStatic
        fun getInstance(): RecordUtil = INSTANCE

        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
