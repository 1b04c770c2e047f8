package com.nio.community.ui.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.base.findText
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.community.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommunityAtActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theFollowedShowThenAKeywordSearchesAndAClickChoosesThePerson() {
        val activity = Robolectric.buildActivity(CommunityAtActivity::class.java).setup().get()
        awaitMain { findText(activity.window.decorView, "@阿来") != null }

        activity.findViewById<EditText>(R.id.atSearchEdit).setText("老王")
        awaitMain { findText(activity.window.decorView, "@自驾老王") != null }
        assertEquals("/app/api/social/v2/at/search", server.requests().last().path)
        assertEquals(null, findText(activity.window.decorView, "@阿来"))

        findText(activity.window.decorView, "@自驾老王")!!.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("u7", shadowOf(activity).resultIntent.getStringExtra(CommunityAtActivity.EXTRA_ACCOUNT_ID))
    }
}
