/*
 * Keeps one shared WebSocket to the team-trip chat endpoint and holds one parser per message type,
 * keyed by its type(). connect builds an authenticated request and opens the socket through a
 * lazily built OkHttp client. reconnect reuses the stored request after a five-second delay unless
 * close was called, and close cancels any pending retry and drops all listeners. Kick
 * notifications reach listeners on the handler's thread, and sendMessage writes only while both
 * the socket and the isConnect flag are set.
 */
package cn.com.evsano.im.teamtravel.net

import android.annotation.SuppressLint
import android.app.Application
import android.os.Handler
import android.provider.Settings

import cn.com.evsano.account.AccountManager
import cn.com.evsano.base.config.ServerConfig
import cn.com.evsano.data.api.DefaultNIOClientParamConfig
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.im.teamtravel.net.receive.IReceive
import cn.com.evsano.im.teamtravel.net.receive.LocationReceive
import cn.com.evsano.im.teamtravel.net.receive.MemberStatusReceive
import cn.com.evsano.im.teamtravel.net.receive.MicStatusReceive
import cn.com.evsano.im.teamtravel.net.receive.SettingReceive
import cn.com.evsano.pinguarder.security.network.TwoWayClientProvider

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

import timber.log.Timber

/**
 * 车队行程内WebSocket连接，通过此WebSocket连接与服务端建立websocket连接，
 *  各类接收Receive分别解析对应类型的消息，通过WebSocket的TAG进行分割
 *
 */
class TeamSocketManager {

    private object SingletonHolder {
        val holder = TeamSocketManager()
    }

    companion object {
        val instance = SingletonHolder.holder

        /**
         * The setting for the socket's server ("ws://host:port"): the system property evsano.teamSocket.baseUrl, else
         * the host of the base-URL setting (NIONetwork.baseUrl); tests point it at a WebSocket stand-in on this
         * machine. Set to null, the environment's own host is used.
         */
        @JvmStatic
        var socketBaseUrl: String? = System.getProperty("evsano.teamSocket.baseUrl")
            ?: NIONetwork.baseUrl.replaceFirst("http", "ws").trimEnd('/')
    }

    /**
     * Cleared by close and reconnect; isConnect() reports true only when this is set and a socket
     * exists.
     */
    internal var isConnect: Boolean = false

    @JvmField
    val tag = "TeamSocketManager"

    private var clientParamConfig: DefaultNIOClientParamConfig? = null
    /**
     * Last built request; reconnect reopens with it, so its timestamp query parameter is the one
     * from the last connect call.
     */
    private var reqest: Request? = null
    private var okHttp: OkHttpClient? = null
    private var webSocket: WebSocket? = null

    /**
     * Handler() binds to the looper of the thread that creates the singleton; beKicked runs the
     * listeners there.
     */
    internal var handler = Handler()

    internal var lisenters = ArrayList<TSPSocketListener>()

    /**
     * Set by close so that a following reconnect is skipped; reconnect then resets it, and connect
     * always resets it.
     */
    private var isClose = false
    /**
     * Pending five-second reconnect timer, disposed before a new one is scheduled and on close.
     */
    var disposable: Disposable? = null

    internal val receives = HashMap<String, IReceive>()

    init {
        putReceive(LocationReceive())
        putReceive(MemberStatusReceive())
        putReceive(MicStatusReceive())
        putReceive(SettingReceive())
    }

    private fun putReceive(receive: IReceive) {
        // A later receive with the same type() replaces the earlier one.
        receives[receive.type()] = receive
    }

    fun getLocationReceive(): LocationReceive {
        // The literal keys in these getters must equal the type() of each registered receive; a
        // missing entry makes the cast of null throw.
        return receives["member_info"] as LocationReceive
    }

    fun getSettingReceive(): SettingReceive {
        return receives["trip-settings"] as SettingReceive
    }

    fun getMemberStatusReceive(): MemberStatusReceive {
        return receives["trip-member_status"] as MemberStatusReceive
    }

    fun getMicStatusReceive(): MicStatusReceive {
        return receives["microphone-status"] as MicStatusReceive
    }

    /**
     * 连接
     */
    fun connect(app: Application, groupId: String, vehicleId: String = getAndroidId(app)) {
        isClose = false
        // Without a logged-in token nothing happens, not even a log line.
        if (AccountManager.getInstance() != null && AccountManager.getInstance()?.token != null) {
            Timber.tag(tag).d("connect, groupId :" + groupId + " , vehicleId:" + vehicleId)
            if (!isConnect()) {
                if (clientParamConfig == null) {
                    clientParamConfig = DefaultNIOClientParamConfig.create(app, ServerConfig.environment)
                }
                if (okHttp == null) {
                    if (clientParamConfig != null) {
                        // OkHttp sends a ping every five seconds and fails the socket if no pong
                        // comes back.
                        okHttp = TwoWayClientProvider.createPinTwoWayClient(clientParamConfig!!)
                            .newBuilder()
                            .pingInterval(5, TimeUnit.SECONDS)
                            .build()
                    }
                }
                val request =
                    Request.Builder().url(getUrl()).header("Authorization", AccountManager.getInstance().token)
                        .build()
                // Query parameters are appended to the socket URL; timestamp is in whole seconds,
                // so 12345 ms gives "12".
                val httpUrlBuilder =
                    request.url()
                        .newBuilder()
                        .addQueryParameter("timestamp", (System.currentTimeMillis() / 1000).toString())
                        .addQueryParameter("vehicle_id", vehicleId)
                        .addQueryParameter("app_id", "YOUR_APP_ID")
                        .addQueryParameter("group_id", groupId)

                reqest =
                    request.newBuilder().url(httpUrlBuilder.build()).build()
                // No socket opens if the client could not be built, since okHttp then stays null.
                connect()
            } else {
                Timber.tag(tag).d("链接已建立！")
            }
        }
    }

    fun close() {
        Timber.tag(tag).d("close")
        isClose = true
        if (disposable != null) {
            disposable!!.dispose()
        }
        if (isConnect()) {
            isConnect = false
            webSocket?.cancel()
            webSocket?.close(1001, "客户端主动关闭连接")
        }
        // Listeners are dropped as well, so callers must add them again before the next connect.
        lisenters.clear()
    }

    private fun connect() {
        webSocket = okHttp?.newWebSocket(reqest, WebSocketListenerImpl(this))
    }

    /**
     * After close() this schedules nothing and only clears isClose, so a later reconnect request
     * works again.
     */
    internal fun reconnect() {
        Timber.tag(tag).d("reconnect " + isClose)
        if (!isClose) {
            if (isConnect()) {
                Timber.tag(tag).d("reconnect start")
                isConnect = false
                webSocket?.cancel()
                webSocket?.close(1001, "客户端主动关闭连接")
            }
            if (disposable != null) {
                disposable!!.dispose()
            }
            // Reopens after five seconds on the main thread with the stored request; only the
            // latest timer survives, because the previous one is disposed first.
            disposable = Observable.timer(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    connect()
                }
        } else {
            isClose = false
        }
    }

    /**
     * Maps ServerConfig.environment values 0–3 to host prefixes. Any other value gives "tsp".
     */
    fun getBaseUrl(): String {
        return when (ServerConfig.environment) {
            2 -> "infotainment-dev"
            1 -> "infotainment-test"
            0 -> "infotainment"
            3 -> "infotainment-stg"
            else -> "tsp"
        }
    }
    private fun getUrl(): String {
        return (socketBaseUrl ?: "wss://" + getBaseUrl() + ".vehicle.example:4430") + "/wsapi/1/infotainment/trip/chat/team"
    }

    /**
     * 监听webSocket连接变化
     */
    fun addListener(listener: TSPSocketListener) {
        lisenters.add(listener)
    }

    fun removeListener(listener: TSPSocketListener) {
        lisenters.remove(listener)
    }

    fun isConnect(): Boolean {
        return if (webSocket != null && isConnect) {
            true
        } else {
            false
        }
    }

    @SuppressLint("HardwareIds")
    private fun getAndroidId(application: Application): String {
        // Falls back to an empty vehicle_id when the platform returns no Android id.
        return Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)
            ?: ""
    }

    /**
     * Returns false when not connected; otherwise OkHttp's send result, which is false if the
     * socket is closing or its outgoing queue is full.
     */
    fun sendMessage(text: String): Boolean? {
        if (!isConnect()) {
            return false
        }
        Timber.tag(tag).d("send:$text")
        return webSocket?.send(text)
    }

    fun beKicked() {
        // Posting moves the listener calls onto the handler's thread, whatever thread reported the
        // kick.
        handler.post {
            lisenters.forEach { it.beKicked() }
        }
    }

}
