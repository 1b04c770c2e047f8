package cn.com.evsano.chargingpile.ui.charging

import android.os.Looper
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.start.LauncherActivity
import cn.com.evsano.stub.server.ServerStandIn
import com.github.lzyzsd.jsbridge.BridgeWebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SGCV2GActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun start() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun stop() = server.stop()

    private fun open(): SGCV2GActivity {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        assertTrue(launcher.open("SGCV2G"))
        return Robolectric.buildActivity(SGCV2GActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
    }

    @Test
    fun thePageLoadsWithTheUserTokenAndClosesWhenItAsks() {
        val activity = open()
        awaitMain { shadowOf(activity.webView).lastLoadedUrl != null }

        assertEquals("https://sgc.example/v2g?token=UT1001", shadowOf(activity.webView).lastLoadedUrl)
        val page = shadowOf(activity.webView).getJavascriptInterface("WebViewJavascriptBridgeNative") as BridgeWebView.PageSide
        page.send("closePage", null, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRefusedTokenIsToldAndNothingLoads() {
        server.put("/pe/app/v2g/v1/sgc/user_token", "{\"result_code\":\"auth_failed\",\"message\":\"请重新登录\"}")
        val activity = open()
        awaitMain { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(activity.webView).lastLoadedUrl)
    }
}
