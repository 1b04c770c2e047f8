package cn.com.evsano.chargingmap.ui

import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import cn.com.evsano.base.UserLocation
import cn.com.evsano.base.awaitMain
import cn.com.evsano.chargingpile.ChooseNaviDialog
import cn.com.evsano.chargingpile.ui.TagFlowView
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.map.R
import cn.com.evsano.stub.server.ServerStandIn
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChargingMapPowerSwapDetailActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
        UserLocation.saveLocation(app, LatLng(31.17, 121.46))
    }

    @After
    fun tearDown() = server.stop()

    private fun <T : ChargingMapPowerSwapDetailActivity> open(type: Class<T>): T {
        val intent = Intent(app, type).putExtra(ChargingMapPowerSwapDetailActivity.EXTRA_RESOURCE_ID, "ps1")
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        awaitMain { activity.findViewById<View>(R.id.swap_detail_comments).visibility == View.VISIBLE }
        return activity
    }

    private fun text(activity: ChargingMapPowerSwapDetailActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun showsTheStationItsWayNoticeTagsCommentsAndProblems() {
        val activity = open(ChargingMapPowerSwapDetailActivity::class.java)
        assertEquals("徐汇滨江换电站", text(activity, R.id.simple_card_name))
        assertEquals("上海市徐汇区龙腾大道 2555 号", text(activity, R.id.charging_pile_location_name))
        assertEquals("停车场 B1 层入口右转", text(activity, R.id.charging_pile_location_desc))
        assertEquals("本站今日 22:00 起例行维护。", text(activity, R.id.swap_detail_notification))
        val tags = activity.findViewById<TagFlowView>(R.id.simple_map_card_tags)
        assertEquals(1, tags.childCount)
        assertEquals("怎样换电", (tags.getChildAt(0) as TextView).text.toString())
        assertEquals("评分 4.6 · 4 条评价", text(activity, R.id.resource_comment_score))
        val comments = activity.findViewById<RecyclerView>(R.id.resource_comment_list)
        assertEquals(4, comments.adapter!!.itemCount)
        awaitMain { activity.findViewById<ViewGroup>(R.id.common_problem_list).childCount == 2 }
        assertTrue(server.requests().any { it.path == "/pe/map/v1/power_swap/info_detail" && it.query == "power_swap_id=ps1" })
        assertTrue(server.requests().any { it.path == "/pe/map/v1/knowledge" && it.query == "resource_type=POWER_SWAP" })
    }

    @Test
    fun seeAllUnfoldsTheComments() {
        val activity = open(ChargingMapPowerSwapDetailActivity::class.java)
        val comments = activity.findViewById<RecyclerView>(R.id.resource_comment_list)
        comments.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), 0)
        comments.layout(0, 0, 320, comments.measuredHeight)
        val more = comments.getChildAt(3).findViewById<TextView>(R.id.comment_text)
        assertEquals("查看全部 4 条评价", more.text.toString())
        comments.getChildAt(3).performClick()
        assertEquals(4, comments.adapter!!.itemCount)
        comments.layout(0, 0, 320, 2000)
        assertEquals("位置好找", comments.getChildAt(3).findViewById<TextView>(R.id.comment_text).text.toString())
    }

    @Test
    fun navigationOpensAnInstalledMapAppOrSaysThereIsNone() {
        val activity = open(ChargingMapPowerSwapDetailActivity::class.java)
        val navi = activity.findViewById<View>(R.id.simple_card_navi)
        navi.performClick()
        assertEquals(app.getString(R.string.missing_map_apps), ShadowToast.getTextOfLatestToast())

        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.autonavi.minimap" })
        navi.performClick()
        val dialog = ShadowDialog.getLatestDialog() as ChooseNaviDialog
        assertTrue(dialog.isShowing)
        val apps = dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertEquals(1, apps.childCount)
        apps.getChildAt(0).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.autonavi.minimap", started.`package`)
        assertTrue(started.dataString!!.startsWith("amapuri://route/plan/?dlat=31.1784&dlon=121.4655&dname="))
    }

    @Test
    fun fakePowerStationUsesItsOwnTypeAndNavigation() {
        val activity = open(ChargingMapFakePowerDetailActivity::class.java)
        activity.findViewById<View>(R.id.simple_card_navi).performClick()
        assertEquals(app.getString(R.string.missing_map_apps), ShadowToast.getTextOfLatestToast())
        awaitMain { server.requests().any { it.path == "/pe/map/v1/knowledge" } }
        assertTrue(server.requests().any { it.query == "resource_type=FAKEPOWER_SWAP" })
    }

    @Test
    fun collectingPostsOnceAndGivesTheHintOnlyTheFirstTime() {
        val activity = open(ChargingMapPowerSwapDetailActivity::class.java)
        val collect = activity.findViewById<TextView>(R.id.swap_detail_collect)
        collect.performClick()
        awaitMain { collect.text.toString() == "已收藏" }
        assertEquals("已收藏", collect.text.toString())
        assertEquals(app.getString(R.string.chargingmap_collect_hint), ShadowToast.getTextOfLatestToast())
        val posts = server.requests().filter { it.path == "/pe/map/v1/resource/collect" }
        assertEquals(1, posts.size)
        assertEquals("id=ps1&type=POWER_SWAP", posts[0].body)
        collect.performClick()
        Thread.sleep(100)
        assertEquals(1, server.requests().count { it.path == "/pe/map/v1/resource/collect" })
        assertTrue(activity.isCollectHintShown())
    }

    @Test
    fun aRefusedCollectShowsTheServerMessageAndAFailedLoadOffersRetry() {
        server.put("/pe/map/v1/resource/collect", """{"result_code":"request_forbidden","message":"收藏数量已达上限"}""")
        val activity = open(ChargingMapPowerSwapDetailActivity::class.java)
        val collect = activity.findViewById<TextView>(R.id.swap_detail_collect)
        collect.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "收藏数量已达上限" }
        assertEquals("收藏数量已达上限", ShadowToast.getTextOfLatestToast())
        assertEquals("收藏", collect.text.toString())

        server.put("/pe/map/v1/power_swap/info_detail", """{"result_code":"internal_error","message":"busy"}""")
        activity.load()
        val fail = activity.findViewById<View>(R.id.tv_loading_failed_retry)
        awaitMain { fail.isShown }
        assertTrue(fail.isShown)
    }

    @Test
    fun aTagOpensItsArticleAndTheNoticeOpensItsLinkPage() {
        val activity = open(ChargingMapPowerSwapDetailActivity::class.java)
        activity.findViewById<TagFlowView>(R.id.simple_map_card_tags).getChildAt(0).performClick()
        val article = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, article.action)
        assertEquals("example://content?id=1024&content_type=article", article.dataString)

        activity.findViewById<View>(R.id.swap_detail_notification).performClick()
        val page = shadowOf(app).nextStartedActivity
        assertEquals(PEChargingResourceNotificationActivity::class.java.name, page.component!!.className)
        assertEquals("https://power.example/notice/ps1", page.getStringExtra(PEChargingResourceNotificationActivity.EXTRA_URL))
        assertEquals("查看详情", page.getStringExtra(PEChargingResourceNotificationActivity.EXTRA_TITLE))
        assertEquals(false, page.getBooleanExtra(PEChargingResourceNotificationActivity.EXTRA_V2G, true))
    }

    @Test
    fun aV2GNoticeEndsInALinkThatOpensTheV2GPageAndANoticeWithoutLinkOpensNothing() {
        val activity = open(ChargingMapPowerSwapDetailActivity::class.java)
        val notice = activity.findViewById<PEResourceNotificationView>(R.id.swap_detail_notification)
        notice.setNotification("本站支持反向放电，", "去看看", "https://power.example/v2g", true)
        val text = notice.text as android.text.Spanned
        assertEquals("本站支持反向放电，去看看", text.toString())
        text.getSpans(0, text.length, V2GLinkClickableSpan::class.java).single().onClick(notice)
        val page = shadowOf(app).nextStartedActivity
        assertEquals(true, page.getBooleanExtra(PEChargingResourceNotificationActivity.EXTRA_V2G, false))
        val shown = Robolectric.buildActivity(PEChargingResourceNotificationActivity::class.java, page).setup().get()
        assertEquals("去看看", shown.title.toString())
        assertEquals(View.VISIBLE, shown.findViewById<View>(R.id.notification_v2g_hint).visibility)

        notice.setNotification("仅文字", null, null, false)
        notice.performClick()
        assertEquals(null, shadowOf(app).nextStartedActivity)
        notice.setNotification(null, null, null, false)
        assertEquals(View.GONE, notice.visibility)
    }
}
