package cn.com.evsano.im.teamtravel.feature.teamupStatus

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.com.evsano.account.AccountManager
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.im.R
import cn.com.evsano.im.teamtravel.bean.RouteData
import cn.com.evsano.im.teamtravel.feature.teamupStatus.view.MicroPhoneStatusView
import cn.com.evsano.im.teamtravel.map.TravelMapFragment
import cn.com.evsano.im.teamtravel.net.TeamSocketManager
import cn.com.evsano.im.teamtravel.service.RequestLocationConsumer
import cn.com.evsano.im.teamtravel.service.ShareLocationService
import cn.com.evsano.stub.server.ServerStandIn
import cn.com.evsano.user.app.group.widget.TeamupHintDialog
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TeamTravelActivityTest {
    private lateinit var server: ServerStandIn
    private val sockets = MockWebServer()
    private val heard = LinkedBlockingQueue<String>()
    private var serverSide: WebSocket? = null

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
        sockets.start()
        TeamSocketManager.socketBaseUrl = "ws://127.0.0.1:" + sockets.port
        sockets.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) { serverSide = webSocket }
            override fun onMessage(webSocket: WebSocket, text: String) { heard += text }
        }))
        AccountManager.getInstance().setAccount("u1", "token-1")
    }

    @After
    fun tearDown() {
        TeamSocketManager.instance.close()
        AccountManager.getInstance().logout()
        sockets.shutdown()
        server.stop()
    }

    private lateinit var trip: ActivityController<TeamTravelActivity>

    private fun open(): TeamTravelActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TeamTravelActivity::class.java).putExtra("group_id", "g7")
        trip = Robolectric.buildActivity(TeamTravelActivity::class.java, intent).setup()
        val activity = trip.get()
        awaitMain { TeamSocketManager.instance.isConnect() && serverSide != null && activity.viewModel.members.value != null }
        return activity
    }

    @Test
    fun theSpeakerShowsWithItsCountdownAndVolumeAndMarkerTapsNameTheMember() {
        val activity = open()
        assertEquals("周末自驾", activity.findViewById<TextView>(R.id.teamTitle).text.toString())
        serverSide!!.send("""{"type":"microphone-status","data":{"account_id":"u2"}}""")
        val mic = activity.findViewById<MicroPhoneStatusView>(R.id.micStatusView)
        awaitMain { mic.visibility == View.VISIBLE }
        assertEquals("阿强", mic.findViewById<TextView>(R.id.teamup_mic_name_tv).text.toString())
        awaitMain { mic.findViewById<TextView>(R.id.teamup_mic_length_tv).text.toString() == "60\"" }
        assertEquals("60\"", mic.findViewById<TextView>(R.id.teamup_mic_length_tv).text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.mTvSpeckAction).isEnabled) // the trip's header may speak
        mic.updateVolume("im2", 40)
        val volume = mic.findViewById<ImageView>(R.id.teamup_mic_animation_img).drawable
        assertEquals(R.drawable.teamup_trtc_status_volume_3, shadowOf(volume).createdFromResId)

        val map = activity.supportFragmentManager.findFragmentById(R.id.teamMapContainer) as TravelMapFragment
        val at = map.mapView.map.projection.toScreenLocation(LatLng(31.25, 121.45))
        val now = SystemClock.uptimeMillis()
        map.mapView.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at.x.toFloat(), at.y.toFloat(), 0))
        assertEquals("阿强", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun locationsGoOutOnTheSocketEveryFifthFixWithTheDistanceAskedEverySixtieth() {
        val activity = open()
        // the App start's push registration is started too
        val started = generateSequence { shadowOf(activity).nextStartedService }.first { it.component?.className == ShareLocationService::class.java.name }
        assertEquals("g7", started.getStringExtra("group_id"))
        val service = Robolectric.buildService(ShareLocationService::class.java, started).create().startCommand(0, 1).get()
        ShareLocationService.count = 0
        ShareLocationService.remainDistance = -1
        val consumer = RequestLocationConsumer<RouteData>(service)
        consumer.accept(RouteData(31.2, 121.4)) // 1st: the distance is asked for and the fix sent
        awaitMain { ShareLocationService.remainDistance == 12000 }
        repeat(5) { consumer.accept(RouteData(31.3, 121.5)) } // the 6th is sent again, the 2nd to 5th not
        assertEquals(1, server.requests().count { it.path == "/a/gis/scapegoat/map/matrix" })
        val first = heard.poll(5, TimeUnit.SECONDS)!!
        val second = heard.poll(5, TimeUnit.SECONDS)!!
        assertTrue(first, first.contains("\"type\":\"location\"") && first.contains("\"remain_distance\":-1"))
        assertTrue(second, second.contains("\"remain_distance\":12000"))
        assertEquals(null, heard.poll(200, TimeUnit.MILLISECONDS))
        trip.destroy()
        assertEquals(ShareLocationService::class.java.name, shadowOf(activity).nextStoppedService.component!!.className)
    }

    @Test
    fun membersMovingAndJoiningOverTheSocketMoveTheMarkers() {
        val activity = open()
        val map = (activity.supportFragmentManager.findFragmentById(R.id.teamMapContainer) as TravelMapFragment).mapView
        fun tapAt(latitude: Double, longitude: Double): String? {
            ShadowToast.reset()
            val at = map.map.projection.toScreenLocation(LatLng(latitude, longitude))
            val now = SystemClock.uptimeMillis()
            map.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at.x.toFloat(), at.y.toFloat(), 0))
            return ShadowToast.getTextOfLatestToast()
        }
        // two moves back to back: each marker follows its own
        serverSide!!.send("""{"type":"member_info","data":{"account_id":"u1","latitude":30.50,"longitude":120.50}}""")
        serverSide!!.send("""{"type":"member_info","data":{"account_id":"u2","latitude":30.60,"longitude":120.60}}""")
        awaitMain { tapAt(30.60, 120.60) == "阿强" }
        assertEquals("我的位置", tapAt(30.50, 120.50))
        assertEquals(null, tapAt(31.25, 121.45))

        // two moves while the screen is in the background: back on it, both markers have moved
        trip.pause().stop()
        serverSide!!.send("""{"type":"member_info","data":{"account_id":"u2","latitude":30.20,"longitude":120.20}}""")
        serverSide!!.send("""{"type":"member_info","data":{"account_id":"u1","latitude":30.30,"longitude":120.30}}""")
        awaitMain { TeamSocketManager.instance.getLocationReceive().data.value?.optString("account_id") == "u1" }
        trip.start().resume()
        awaitMain { tapAt(30.30, 120.30) == "我的位置" }
        assertEquals("阿强", tapAt(30.20, 120.20))

        server.put("/app/api/social/v2/im/trip/member/list", """{"result_code":"success","data":[
            {"account_id":"u3","team_alias":"","im_user":{"im_id":"im3","nick":"小李"},"latitude":30.70,"longitude":120.70}]}""")
        serverSide!!.send("""{"type":"trip-member_status","data":{"account_id":"u3","status":"join"}}""")
        awaitMain { tapAt(30.70, 120.70) == "小李" }
    }

    @Test
    fun kickedOutTheMemberConfirmsAndLeavesTheTrip() {
        val activity = open()
        TeamSocketManager.instance.beKicked()
        awaitMain { activity.supportFragmentManager.findFragmentByTag("TeamupHintDialog") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("TeamupHintDialog") as TeamupHintDialog
        dialog.requireView().findViewById<View>(R.id.teamup_hint_confirm).performClick()
        awaitMain { server.requests().any { it.path == "/app/api/social/v2/im/trip/member/quit" } }
        assertTrue(activity.isFinishing)
        assertTrue(server.requests().single { it.path == "/app/api/social/v2/im/trip/member/quit" }.body.contains("quit_type=passive"))
    }

    @Test
    fun aTripAnswerWithoutItsDetailStillConnectsTheSocket() {
        server.put("/app/api/social/v2/im/trip/trip_detail", """{"result_code":"success","data":{}}""")
        val activity = open()
        awaitMain { activity.viewModel.mSocketConnectStatus.value == "connect_success" }
        assertEquals("", activity.findViewById<TextView>(R.id.teamTitle).text.toString())
    }
}
