package cn.com.evsano.im.teamtravel.feature.teamupJoin

import android.widget.EditText
import android.widget.TextView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.im.R
import cn.com.evsano.im.teamtravel.feature.teamupStatus.TeamTravelActivity
import cn.com.evsano.stub.server.ServerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TeamupPasswordActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aRightPasswordOpensTheTeamsTripAndAWrongOneShowsTheServersWord() {
        server.put("/app/api/social/v2/im/trip/command/check", """{"result_code":"invalid_param","message":"口令错误"}""")
        val activity = Robolectric.buildActivity(TeamupPasswordActivity::class.java).setup().get()
        val code = activity.findViewById<EditText>(R.id.teamup_pwd_code)
        code.setText("123")
        assertEquals(0, server.requests().size) // 3 digits: nothing is checked yet
        code.setText("1234")
        val error = activity.findViewById<TextView>(R.id.teamup_pwd_error)
        awaitMain { error.text.isNotEmpty() }
        assertEquals("口令错误", error.text.toString())

        server.put("/app/api/social/v2/im/trip/command/check", """{"result_code":"success","data":{"group_id":"g7"}}""")
        code.setText("5678")
        awaitMain { activity.isFinishing }
        val trip = shadowOf(activity).nextStartedActivity
        assertEquals(TeamTravelActivity::class.java.name, trip.component!!.className)
        assertEquals("g7", trip.getStringExtra("group_id"))
        // not yet in the team's group: it joins the group before the trip opens
        assertEquals("command=5678", server.requests()[server.requests().size - 2].query)
        assertEquals("/app/api/social/v3/im/group/join", server.requests().last().path)
    }
}
