package cn.com.evsano.web

import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class H5BridgeTest {
    private fun open() = Robolectric.buildActivity(H5Activity::class.java,
        Intent(RuntimeEnvironment.getApplication(), H5Activity::class.java)).setup().get()

    private fun answer(screen: H5Activity) =
        shadowOf(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView).lastEvaluatedJavascript

    @Test
    fun showShareViewV2OpensThePanelAndAnswersThePage() {
        val screen = open()
        screen.jsInject.call("showShareViewV2",
            """{"event":"share","content":[{"channel":"qrCode","name":"面对面","title":"Hi","shareUrl":"/a"}]}""", "7")
        awaitMain { ShadowDialog.getLatestDialog() != null }
        val rows = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (rows.getChildAt(0) as TextView).also { assertEquals("面对面", it.text.toString()) }.performClick()
        awaitMain { answer(screen) != null }
        assertEquals("window.nioJsBridgeCallback(\"7\",\"{\\\"result\\\":\\\"success\\\"}\")", answer(screen))
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Hi/a", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun authorizeAsksTheServerForTheDevelopersCodeAndHandsItToThePage() {
        val server = ServerStandIn.start().also { NIONetwork.baseUrl = it.baseUrl() }
        val screen = open()
        screen.jsInject.call("authorize", """{"client_id":"dev1"}""", "4")
        awaitMain { answer(screen) != null }
        server.stop()
        assertEquals("client_id=dev1", server.requests().single { it.path == "/api/1/web/dev/authorize" }.query)
        assertEquals("window.nioJsBridgeCallback(\"4\",\"{\\\"result\\\":\\\"success\\\",\\\"auth_code\\\":\\\"AC-29\\\"}\")", answer(screen))
    }

    @Test
    fun unknownActionsAndEmptySharesAreAnsweredWithoutAPanel() {
        val screen = open()
        screen.jsInject.call("noSuchAction", "{}", "1")
        awaitMain { answer(screen) != null }
        assertTrue(answer(screen)!!.contains("unsupported"))
        screen.jsInject.call("showShareViewV2", """{"content":[]}""", "2")
        awaitMain { answer(screen)!!.contains("\"2\"") }
        assertEquals("window.nioJsBridgeCallback(\"2\",\"wrong data format\")", answer(screen))
        assertEquals(null, ShadowDialog.getLatestDialog())
    }
}
