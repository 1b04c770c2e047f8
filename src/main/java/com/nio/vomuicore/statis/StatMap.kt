package com.nio.vomuicore.statis

/** The properties of one statistics event. */
class StatMap : HashMap<String, String?>() {
    fun add(key: String, value: String?) = apply { put(key, value) }
    fun a(key: String, value: String?) = add(key, value)
}
