package cn.com.evsano.im.teamtravel.net

import cn.com.evsano.account.AccountManager
import cn.com.evsano.base.awaitMain
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The team socket against a WebSocket stand-in on loopback (the socketBaseUrl setting points at it). */
@RunWith(RobolectricTestRunner::class)
class TeamSocketManagerTest {
    private val standIn = MockWebServer()
    private val heard = LinkedBlockingQueue<String>()
    private var serverSide: WebSocket? = null
    private val events = mutableListOf<String>()
    private val listener = object : TSPSocketListener() {
        override fun onConnectSuccess() { events += "connected" }
        override fun onConnectFailed() { events += "failed" }
    }

    private fun upgrade() = MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) { serverSide = webSocket }
        override fun onMessage(webSocket: WebSocket, text: String) { heard += text }
    })

    @Before
    fun setUp() {
        standIn.start()
        TeamSocketManager.socketBaseUrl = "ws://127.0.0.1:" + standIn.port
    }

    @After
    fun tearDown() {
        TeamSocketManager.instance.close()
        AccountManager.getInstance().logout()
        standIn.shutdown()
    }

    @Test
    fun connectsSignedInRetriesAfterAFailureThenSendsAndReceives() {
        AccountManager.getInstance().setAccount("u1", "token-1")
        standIn.enqueue(MockResponse().setResponseCode(503))
        standIn.enqueue(upgrade())
        val sockets = TeamSocketManager.instance
        sockets.addListener(listener)
        sockets.connect(RuntimeEnvironment.getApplication(), "g7", "car-1")
        awaitMain { "failed" in events }
        // the retry comes 5 s after the failure, with the same request
        repeat(2) { awaitMain { "connected" in events } }
        assertEquals(listOf("failed", "connected"), events)
        assertEquals(2, standIn.requestCount)
        val request = standIn.takeRequest()
        assertEquals("token-1", request.getHeader("Authorization"))
        assertTrue(request.path, request.path.startsWith("/wsapi/1/infotainment/trip/chat/team?timestamp="))
        assertTrue(request.path.endsWith("&vehicle_id=car-1&app_id=YOUR_APP_ID&group_id=g7"))

        assertTrue(sockets.sendMessage("""{"type":"location"}""")!!)
        assertEquals("""{"type":"location"}""", heard.poll(5, TimeUnit.SECONDS))
        serverSide!!.send("""{"type":"microphone-status","data":{"im_id":"im9"}}""")
        awaitMain { sockets.getMicStatusReceive().data.value != null }
        assertEquals("im9", sockets.getMicStatusReceive().data.value!!.optString("im_id"))
    }

    @Test
    fun nothingConnectsWithoutASignInAndNothingIsSentWhileClosed() {
        TeamSocketManager.instance.connect(RuntimeEnvironment.getApplication(), "g7", "car-1")
        assertFalse(TeamSocketManager.instance.isConnect())
        assertEquals(false, TeamSocketManager.instance.sendMessage("x"))
        assertEquals(0, standIn.requestCount)
    }
}
