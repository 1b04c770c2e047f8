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
class TopicSearchActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun hotTopicsShowThenTypedTextSearchesAndAClickChoosesTheTopic() {
        val activity = Robolectric.buildActivity(TopicSearchActivity::class.java).setup().get()
        awaitMain { findText(activity.window.decorView, "#周末自驾#") != null }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.hotTopicsTip).visibility)

        activity.findViewById<EditText>(R.id.topicSearchEdit).setText("自驾")
        awaitMain { findText(activity.window.decorView, "#川西自驾#") != null }
        assertEquals("/app/api/social/v2/topic/search", server.requests().last().path)
        assertEquals("keyword=%E8%87%AA%E9%A9%BE", server.requests().last().query)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loadingView).visibility)

        findText(activity.window.decorView, "#川西自驾#")!!.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("川西自驾", shadowOf(activity).resultIntent.getStringExtra(TopicSearchActivity.EXTRA_TOPIC_NAME))
        assertEquals(610L, shadowOf(activity).resultIntent.getLongExtra(TopicSearchActivity.EXTRA_TOPIC_ID, 0))
    }
}
