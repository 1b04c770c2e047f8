package com.nio.community.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import cn.com.evsano.base.awaitMain
import cn.com.evsano.base.findText
import cn.com.evsano.base.runMainFor
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.community.R
import com.nio.community.ui.fragment.LocationFragment
import com.nio.moments.discover.fragment.DiscMyListFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CommunityCreateActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theTopicsNamedInTheTextShowAndArePublishedWithIt() {
        val activity = Robolectric.buildActivity(CommunityCreateActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.createContent).setText("周末 #环湖# 骑行，#环湖# 再来 #露营#")
        assertEquals("#环湖# #露营#", activity.findViewById<TextView>(R.id.createTopics).text.toString())
        activity.findViewById<TextView>(R.id.createPublish).performClick()
        awaitMain { activity.isFinishing }
        val body = JSONObject(server.requests().last { it.path == "/app/api/social/v2/post/create" }.body)
        assertEquals("[\"环湖\",\"露营\"]", body.getJSONArray("topics").toString())
    }

    @Test
    fun aMentionAndAPlaceChosenOnTheirScreensArePublishedWithThePost() {
        val activity = Robolectric.buildActivity(CommunityCreateActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.createContent).setText("周末骑行 ")
        activity.findViewById<View>(R.id.createAt).performClick()
        val at = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CommunityAtActivity::class.java.name, at.intent.component!!.className)
        shadowOf(activity).receiveResult(at.intent, Activity.RESULT_OK,
            Intent().putExtra(CommunityAtActivity.EXTRA_ACCOUNT_ID, "u7").putExtra(CommunityAtActivity.EXTRA_NAME, "小周"))
        activity.findViewById<View>(R.id.createLocation).performClick()
        val place = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LocationActivity::class.java.name, place.intent.component!!.className)
        shadowOf(activity).receiveResult(place.intent, Activity.RESULT_OK,
            Intent().putExtra(LocationFragment.EXTRA_LOCATION_NAME, "西湖").putExtra(LocationFragment.EXTRA_LOCATION_ADDRESS, "杭州市西湖区"))
        assertEquals("周末骑行 @小周 ", activity.findViewById<EditText>(R.id.createContent).text.toString())
        assertEquals("西湖", activity.findViewById<TextView>(R.id.createLocation).text.toString())
        activity.findViewById<TextView>(R.id.createPublish).performClick()
        awaitMain { activity.isFinishing }
        val body = JSONObject(server.requests().last { it.path == "/app/api/social/v2/post/create" }.body)
        assertEquals("""[{"type":1,"user_id":"u7","name":"小周"}]""", body.getJSONArray("annotations").toString())
        assertEquals("""{"name":"西湖","address":"杭州市西湖区"}""", body.getJSONObject("location").toString())
    }

    @Test
    fun aCommunityPickedFromMyCommunitiesIsPublishedWithThePost() {
        val activity = Robolectric.buildActivity(CommunityCreateActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.createContent).setText("周末骑行")
        activity.findViewById<View>(R.id.createCommunity).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        val disc = Robolectric.buildActivity(com.nio.moments.discover.DiscListActivity::class.java, pick.intent).setup().get()
        awaitMain { findText(disc.window.decorView, "我的社区") != null }
        findText(disc.window.decorView, "我的社区")!!.performClick()
        awaitMain { disc.supportFragmentManager.fragments.any { it is DiscMyListFragment } && findText(disc.window.decorView, "上海车友会") != null }
        (findText(disc.window.decorView, "上海车友会")!!.parent.parent as View).performClick()
        shadowOf(activity).receiveResult(pick.intent, shadowOf(disc).resultCode, shadowOf(disc).resultIntent)
        assertEquals("上海车友会", activity.findViewById<TextView>(R.id.createCommunity).text.toString())
        activity.findViewById<TextView>(R.id.createPublish).performClick()
        awaitMain { activity.isFinishing }
        assertEquals("C100", JSONObject(server.requests().last { it.path == "/app/api/social/v2/post/create" }.body).getString("community_id"))
    }

    @Test
    fun leavingWithTextKeepsADraftThatTheNextVisitRestores() {
        val first = Robolectric.buildActivity(CommunityCreateActivity::class.java).setup().get()
        first.findViewById<EditText>(R.id.createContent).setText("写了一半")
        first.onBackPressedDispatcher.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(first.isFinishing)

        val second = Robolectric.buildActivity(CommunityCreateActivity::class.java).setup().get()
        awaitMain { second.findViewById<EditText>(R.id.createContent).text.toString() == "写了一半" }
        assertEquals("已恢复上次的草稿", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRecreatedScreenKeepsTheEditedTextAndThePlaceOverTheDraft() {
        RuntimeEnvironment.getApplication().getSharedPreferences("community_drafts", 0).edit().putString("post", """{"content":"旧草稿"}""").commit()
        val screen = Robolectric.buildActivity(CommunityCreateActivity::class.java).setup()
        awaitMain { screen.get().findViewById<EditText>(R.id.createContent).text.toString() == "旧草稿" }
        screen.get().findViewById<EditText>(R.id.createContent).setText("新写的")
        screen.get().findViewById<View>(R.id.createLocation).performClick()
        shadowOf(screen.get()).receiveResult(shadowOf(screen.get()).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra(LocationFragment.EXTRA_LOCATION_NAME, "西湖").putExtra(LocationFragment.EXTRA_LOCATION_ADDRESS, "杭州市西湖区"))
        val activity = screen.recreate().get()
        runMainFor(300)
        assertEquals("新写的", activity.findViewById<EditText>(R.id.createContent).text.toString())
        assertEquals("西湖", activity.findViewById<TextView>(R.id.createLocation).text.toString())
        activity.findViewById<TextView>(R.id.createPublish).performClick()
        awaitMain { activity.isFinishing }
        val body = JSONObject(server.requests().last { it.path == "/app/api/social/v2/post/create" }.body)
        assertEquals("""{"name":"西湖","address":"杭州市西湖区"}""", body.getJSONObject("location").toString())
    }
}
