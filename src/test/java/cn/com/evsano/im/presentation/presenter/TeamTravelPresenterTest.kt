package cn.com.evsano.im.presentation.presenter

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import cn.com.evsano.account.AccountManager
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.im.R
import cn.com.evsano.im.imLogin
import cn.com.evsano.im.session.activity.DemoChatActivity
import cn.com.evsano.im.teamtravel.feature.teamupStatus.TeamTravelActivity
import cn.com.evsano.stub.server.ServerStandIn
import com.tencent.imsdk.v2.V2TIMConversation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TeamTravelPresenterTest {
    private lateinit var server: ServerStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
        AccountManager.getInstance().setAccount("1001", "token-1001")
        imLogin("im_1001")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun tearDown() {
        AccountManager.getInstance().logout()
        server.stop()
    }

    private fun groupChat() = Robolectric.buildActivity(DemoChatActivity::class.java,
        Intent(app, DemoChatActivity::class.java).putExtra("targetId", "g7").putExtra("type", V2TIMConversation.V2TIM_GROUP)).setup().get()

    /** Waits for the dialog with this tag and taps its button. */
    private fun tap(chat: DemoChatActivity, tag: String, button: Int) {
        awaitMain { (chat.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view != null }
        (chat.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView().findViewById<View>(button).performClick()
    }

    @Test
    fun joiningTheCarTeamAgreesTheProtocolAndOpensTheTrip() {
        val chat = groupChat()
        val bar = chat.findViewById<TextView>(R.id.message_teamup)
        awaitMain { bar.text.toString() == "车队出行中：周末自驾" }
        assertEquals("车队出行中：周末自驾", bar.text.toString())

        bar.performClick()
        tap(chat, "TeamupProtocolDialog", R.id.teamup_protocol_confirm)
        tap(chat, "TeamupHintDialog", R.id.teamup_hint_confirm)
        awaitMain { shadowOf(app).peekNextStartedActivity() != null || shadowOf(chat).peekNextStartedActivity() != null }
        val trip = shadowOf(chat).nextStartedActivity
        assertEquals(TeamTravelActivity::class.java.name, trip.component!!.className)
        assertEquals("g7", trip.getStringExtra("group_id")) // the team's group, as the password screen hands it
        assertTrue(server.requests().single { it.path.endsWith("/hammurabi/log") }.body.contains("\"version\":\"2\""))
    }

    @Test
    fun cancellingTheLeaveCarTeamHintStopsTheJoin() {
        server.put("/app/api/social/v2/im/trip/query_joined_list",
            """{"result_code": "success", "data": [{"parent_group_id": "g9", "device_type": "2", "device_id": "car-1"}]}""")
        server.put("/app/bs/hammurabi/logs/ver", """{"result_code": "success", "data": "2"}""")
        val chat = groupChat()
        chat.findViewById<View>(R.id.message_teamup).performClick()
        tap(chat, "TeamupHintDialog", R.id.teamup_hint_cancel)
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.teamup_start_team_travel_fail), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, chat.findViewById<View>(R.id.message_teamup_progress).visibility)
        assertNull(shadowOf(chat).nextStartedActivity)
    }
}
