package com.nio.integrated.feature.intro

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.start.LauncherActivity
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.integrated.R
import com.nio.vomuicore.Constants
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
class IntroPageActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun start() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun stop() = server.stop()

    private fun open(series: String) = Robolectric.buildActivity(
        IntroPageActivity::class.java,
        Intent(Intent.ACTION_VIEW, Uri.parse("nio://cars.vom/intro?carSeries=$series"))
    ).setup().get()

    @Test
    fun theSeriesPageLoadsAndOrderOpensTheVersionChoice() {
        val activity = open("ES6")
        val web = activity.findViewById<WebView>(R.id.wv_promotion_content)
        assertEquals(Constants.getIntroUrl("ES6"), shadowOf(web).lastLoadedUrl)
        val order = activity.findViewById<TextView>(R.id.tv_order_now)
        assertEquals(activity.getString(R.string.order_car, "ES6"), order.text.toString())

        order.performClick()

        assertEquals("nio://cars.vom/select?carSeries=ES6", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun sharingWhatThePageGaveReportsTheChannel() {
        val activity = open("ES8")
        val web = activity.findViewById<WebView>(R.id.wv_promotion_content)
        val bridge = shadowOf(web).getJavascriptInterface("JSHandle")
        bridge.javaClass.getMethod("setShareInfo", String::class.java, String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }
            .invoke(bridge, "ES8", "the flagship", "https://example.org/es8.png", "https://example.org/es8")

        activity.findViewById<View>(R.id.iv_more).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        ((sheet.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0) as LinearLayout)
            .getChildAt(0).performClick()

        awaitMain { server.requests().any { it.path == "/api/vom/v1/share/report" } }
        val report = org.json.JSONObject(server.requests().first { it.path == "/api/vom/v1/share/report" }.body)
        assertEquals("ES8", report.getString("carType"))
        assertEquals("page_intro", report.getString("scene"))
        assertTrue(!sheet.isShowing)
    }

    @Test
    fun withoutShareInfoTheShareIsRefusedAndAPageFromTheLauncherHidesTheOrderButtons() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java,
            Intent().putExtra("url", "https://example.org/page?no_share=true")).setup().get()
        assertTrue(launcher.open("IntroPage"))
        val activity = Robolectric.buildActivity(IntroPageActivity::class.java, shadowOf(launcher).nextStartedActivity)
            .setup().get()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.buttons).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.iv_more).visibility)

        activity.onShareClick(activity.findViewById(R.id.iv_more))

        assertEquals(activity.getString(R.string.share_error_info), ShadowToast.getTextOfLatestToast())
        assertTrue(server.requests().none { it.path == "/api/vom/v1/share/report" })
    }
}
