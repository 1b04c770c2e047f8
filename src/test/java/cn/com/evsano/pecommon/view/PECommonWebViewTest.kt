package cn.com.evsano.pecommon.view

import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

class Calculator {
    @JavascriptInterface
    fun add(params: JSONObject): Int = params.getInt("a") + params.getInt("b")

    @JavascriptInterface
    fun addLater(params: JSONObject, handler: CompletionHandler) {
        handler.complete((params.getInt("a") + params.getInt("b")).toString())
    }

    fun hidden(params: JSONObject): String = "hidden"
}

@RunWith(RobolectricTestRunner::class)
class PECommonWebViewTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val webView = PECommonWebView(activity).also { activity.setContentView(it) }
    private val bridge = shadowOf(webView).getJavascriptInterface(PECommonWebView.BRIDGE_NAME) as JSObject

    private fun call(method: String, params: String = "{\"a\":2,\"b\":3}") =
        bridge.PEJSCallNativeCallBack("{\"method\":\"$method\",\"params\":$params}")

    @Test
    fun pageCallsRegisteredMethods() {
        webView.addJavascriptObject(Calculator())
        assertEquals("5", call("add"))
        assertEquals("", call("addLater"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("javascript:native.CallBackMethod(\"\",\"5\")", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun appCallsThePageAndGetsItsAnswerOnce() {
        val answers = mutableListOf<String?>()
        webView.callHandler("getToken", JSONObject().put("scope", "pay"), object : CompletionHandler("k") {
            override fun complete(retValue: String?) {
                answers.add(retValue)
            }
        })
        shadowOf(Looper.getMainLooper()).idle()
        val sent = shadowOf(webView).lastLoadedUrl
        assertEquals("javascript:window._handleMessageFromNative(", sent.substringBefore("{"))
        val message = JSONObject(sent.substringAfter("(").removeSuffix(")"))
        assertEquals("getToken", message.getString("method"))
        assertEquals("pay", message.getJSONObject("params").getString("scope"))
        bridge.returnValue(message.getInt("requestCode"), "t-1")
        bridge.returnValue(message.getInt("requestCode"), "t-2")
        bridge.returnValue(99, "other")
        assertEquals(listOf("t-1"), answers)
    }

    @Test
    fun callsThatCannotBeServedAnswerEmpty() {
        assertEquals("", call("add"))
        webView.addJavascriptObject(Calculator())
        assertEquals("", call("hidden"))
        assertEquals("", call("missing"))
        assertEquals("", bridge.PEJSCallNativeCallBack("not json"))
        assertEquals("", bridge.PEJSCallNativeCallBack("{\"method\":\"add\"}"))
        assertNull(shadowOf(webView).lastLoadedUrl)
    }
}
