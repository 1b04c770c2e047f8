package com.nio.community.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.base.findText
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.community.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InviteDriveEvaluationActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    private fun inviteAlai(): InviteDriveEvaluationActivity {
        val activity = Robolectric.buildActivity(InviteDriveEvaluationActivity::class.java).setup().get()
        awaitMain { findText(activity.window.decorView, "阿来") != null }
        (findText(activity.window.decorView, "阿来") as CheckBox).isChecked = true
        activity.findViewById<View>(R.id.inviteButton).performClick()
        return activity
    }

    @Test
    fun theCheckedPeopleAreInvitedAndTheScreenCloses() {
        val activity = inviteAlai()
        awaitMain { activity.isFinishing }
        val body = JSONObject(server.requests().last { it.path == "/app/api/social/v2/drive_evaluation/invite" }.body)
        assertEquals("[\"u2\"]", body.getJSONArray("account_ids").toString())
        assertEquals("已邀请 1 人", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRefusalShowsTheServersMessageAndOtherFailuresAGeneralOne() {
        server.put("/app/api/social/v2/drive_evaluation/invite", """{"result_code":"over_limit","message":"今天的邀请次数已用完"}""")
        val activity = inviteAlai()
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("今天的邀请次数已用完", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        server.put("/app/api/social/v2/drive_evaluation/invite", "<html>busy</html>")
        activity.findViewById<View>(R.id.inviteButton).performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() != "今天的邀请次数已用完" }
        assertEquals("邀请失败，请稍后再试", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.findViewById<View>(R.id.inviteLoading).visibility == View.GONE)
    }
}
