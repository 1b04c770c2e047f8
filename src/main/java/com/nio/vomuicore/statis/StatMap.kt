package com.nio.vomuicore.statis

/** The properties of one statistics event. */
class StatMap : HashMap<String, Any?>() {
    fun add(key: String, value: Any?) = apply { put(key, value) }
}
