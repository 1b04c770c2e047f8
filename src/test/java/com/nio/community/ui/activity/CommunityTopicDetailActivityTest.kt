package com.nio.community.ui.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cn.com.evsano.base.awaitMain
import cn.com.evsano.base.findText
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.community.R
import com.nio.statistics.NioStats
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CommunityTopicDetailActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    private fun open() = Robolectric.buildActivity(CommunityTopicDetailActivity::class.java,
        Intent().putExtra("topic_id", 501L)).setup().get()

    @Test
    fun theTopicShowsItsTabsTracksTheTabAndSharesThroughTheSystem() {
        val activity = open()
        awaitMain { activity.findViewById<TextView>(R.id.topicName).text.toString() == "#周末自驾#" }
        assertEquals("topic_id=501", server.requests().last().query)
        activity.findViewById<ViewPager>(R.id.topicPager).currentItem = 1
        assertEquals(mapOf("topic_id" to "501", "tab" to "new"), NioStats.records().last { it.name == "topicpage_tab_click" }.params)

        activity.findViewById<View>(R.id.topicShare).performClick()
        findText(ShadowDialog.getLatestDialog().window!!.decorView, "更多分享方式")!!.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("#周末自驾#\nhttps://example.com/topic/501", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aFailedLoadRetriesOnATap() {
        server.put("/app/api/social/v2/topic/detail", """{"result_code":"internal_error","message":"服务繁忙"}""")
        val activity = open()
        awaitMain { findText(activity.window.decorView, "加载失败，点击重试")?.visibility == View.VISIBLE }
        server.put("/app/api/social/v2/topic/detail", """{"result_code":"success","data":{"name":"充电地图"}}""")
        findText(activity.window.decorView, "加载失败，点击重试")!!.performClick()
        awaitMain { activity.findViewById<TextView>(R.id.topicName).text.toString() == "#充电地图#" }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.topicLoading).visibility)
    }
}
