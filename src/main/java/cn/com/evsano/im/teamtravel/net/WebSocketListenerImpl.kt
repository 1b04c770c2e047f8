package cn.com.evsano.im.teamtravel.net

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * The socket's events for TeamSocketManager: each message {"type": ..., "data": {...}} goes to the receive of its
 * type and to the listeners; a failure retries the connection.
 */
internal class WebSocketListenerImpl(private val manager: TeamSocketManager) : WebSocketListener() {

    override fun onOpen(webSocket: WebSocket, response: Response) {
        manager.isConnect = true
        manager.handler.post { ArrayList(manager.lisenters).forEach { it.onConnectSuccess() } }
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        Timber.tag(manager.tag).d("receive:%s", text)
        try {
            val message = JSONObject(text)
            manager.receives[message.optString("type")]?.receive(message.optJSONObject("data") ?: JSONObject())
        } catch (e: JSONException) {
            Timber.tag(manager.tag).w(e, "not a team message")
        }
        manager.handler.post { ArrayList(manager.lisenters).forEach { it.onMessage(text) } }
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        manager.isConnect = false
        manager.handler.post { ArrayList(manager.lisenters).forEach { it.onClose() } }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Timber.tag(manager.tag).w(t, "socket failed")
        manager.handler.post {
            ArrayList(manager.lisenters).forEach { it.onConnectFailed() }
            manager.reconnect()
        }
    }
}
