package com.nio.vomuicore.messenger

import io.reactivex.functions.Consumer

/**
 * The module's message bus: receivers register for a token (and the type of what they take); a message sent to a
 * token reaches every receiver registered for it whose type fits.
 */
class Messenger private constructor() {
    fun interface Receiver<T> {
        fun onReceive(data: T?)
    }

    private class Entry(val owner: Any, val token: String, val type: Class<*>?, val receiver: Receiver<Any?>)

    private val entries = ArrayList<Entry>()

    /** Registers a receiver of this token for data of this type (null type: token-only messages). */
    @Suppress("UNCHECKED_CAST")
    fun <T> register(owner: Any, token: String, type: Class<T>?, receiver: Receiver<T>) {
        synchronized(entries) { entries.add(Entry(owner, token, type, receiver as Receiver<Any?>)) }
    }

    /** Registers an action for a message, whatever data it carries. */
    fun register(owner: Any, message: String, action: Consumer<Any?>) =
        register(owner, message, null, Receiver<Any?> { action.accept(it) })

    fun unregister(owner: Any) {
        synchronized(entries) { entries.removeAll { it.owner === owner } }
    }

    fun send(token: String) = deliver(null, token)

    fun sendMessage(token: String) = send(token)

    fun send(data: Any?, token: String) = deliver(data, token)

    fun sendData(data: Any?, message: String) = deliver(data, message)

    private fun deliver(data: Any?, token: String) {
        val targets = synchronized(entries) {
            entries.filter { it.token == token && (data == null || it.type == null || it.type.isInstance(data)) }
        }
        targets.forEach { it.receiver.onReceive(data) }
    }

    companion object {
        private val instance = Messenger()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun getDefault() = instance
    }
}
