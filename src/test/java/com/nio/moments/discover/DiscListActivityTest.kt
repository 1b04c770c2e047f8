package com.nio.moments.discover

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.base.findText
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.moments.R
import com.nio.moments.discover.fragment.DiscMyListFragment
import com.nio.statistics.NioStats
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
class DiscListActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    private fun row(activity: Activity, text: String): View {
        awaitMain { findText(activity.window.decorView, text) != null }
        return findText(activity.window.decorView, text)!!.let { if (it.id == R.id.tv_community_name) it.parent.parent as View else it }
    }

    @Test
    fun theFirstCategoryOpensWithItsCommunitiesAndOneOpensItsHomePage() {
        val activity = Robolectric.buildActivity(DiscListActivity::class.java).setup().get()
        assertTrue(findText(activity.window.decorView, "同城") != null || row(activity, "同城").isShown)
        val community = row(activity, "上海车友会")
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loading_view).visibility) // "加载中…" is gone
        community.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertTrue(started.dataString!!.startsWith(server.baseUrl() + "app/homepage/page/community?community_id=C100"))
        assertEquals("C100", NioStats.records().last { it.name == "CommunityClick" }.params["community_id"])
        assertEquals("/app/api/social/v2/discover/communities", server.requests().last().path)
        assertEquals("tag_id=T1", server.requests().last().query)
    }

    @Test
    fun inSelectModeMyCommunityIsReturnedToTheCaller() {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), DiscListActivity::class.java).putExtra(DiscMyListFragment.SELECT_MODE, true)
        val activity = Robolectric.buildActivity(DiscListActivity::class.java, intent).setup().get()
        row(activity, "我的社区").performClick()
        awaitMain { activity.supportFragmentManager.fragments.any { it is DiscMyListFragment } }
        row(activity, "上海车友会").performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        assertEquals("C100", result.getStringExtra("communityId"))
        assertEquals("上海车友会", result.getStringExtra("communityName"))
    }

    @Test
    fun aFailedLoadShowsTheRetryWhichLoadsAgain() {
        server.put("/app/api/social/v2/discover/tags", """{"result_code":"internal_error","message":"busy"}""")
        val activity = Robolectric.buildActivity(DiscListActivity::class.java).setup().get()
        val retry = row(activity, "加载失败，点击重试")
        server.put("/app/api/social/v2/discover/tags", """{"result_code":"success","data":[{"id":"T2","name":"兴趣"}]}""")
        retry.performClick()
        row(activity, "兴趣")
        assertEquals(2, server.requests().count { it.path == "/app/api/social/v2/discover/tags" })
    }
}
