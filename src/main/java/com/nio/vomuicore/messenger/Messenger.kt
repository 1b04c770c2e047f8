package com.nio.vomuicore.messenger

import io.reactivex.functions.Consumer

/** The SDK's in-app messages: a message (with or without data) reaches every receiver registered for it. */
class Messenger private constructor() {
    private class Receiver(val owner: Any, val message: String, val action: Consumer<Any?>)

    private val receivers = ArrayList<Receiver>()

    fun register(owner: Any, message: String, action: Consumer<Any?>) {
        synchronized(receivers) { receivers.add(Receiver(owner, message, action)) }
    }

    fun unregister(owner: Any) {
        synchronized(receivers) { receivers.removeAll { it.owner === owner } }
    }

    fun send(message: String) {
        sendData(null, message)
    }

    fun sendData(data: Any?, message: String) {
        val targets = synchronized(receivers) { receivers.filter { it.message == message } }
        targets.forEach { it.action.accept(data) }
    }

    companion object {
        private val INSTANCE = Messenger()

        @JvmStatic
        fun getInstance(): Messenger = INSTANCE
    }
}
