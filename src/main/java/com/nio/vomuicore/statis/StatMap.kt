package com.nio.vomuicore.statis

/** The parameters of one statistics event, in the order they were put. */
class StatMap {
    private val params = LinkedHashMap<String, Any?>()

    fun put(key: String, value: Any?): StatMap {
        params[key] = value
        return this
    }

    override fun toString(): String = params.toString()
}
