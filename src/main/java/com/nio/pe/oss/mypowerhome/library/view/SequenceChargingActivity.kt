package com.nio.pe.oss.mypowerhome.library.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.pecommon.dwebview.CompletionHandler
import com.nio.pe.oss.mypowerhome.library.service.repository.PowerHomeRepository
import com.nio.pe.oss.mypowerhome.library.view.common.MyPowerHomeCommonWebView2
import org.json.JSONObject

/**
 * The sequence-charging page (extra "url", else the power-home server's page). The page calls the app through
 * window._dsbridge.call(method, argsJson, callbackId): the methods of SequenceChargingActivityInitWebView1; an
 * asynchronous one answers later through window._dsbridgeCallback(callbackId, value).
 */
class SequenceChargingActivity : AppCompatActivity() {
    lateinit var webView: MyPowerHomeCommonWebView2
        private set
    val bridge by lazy { SequenceChargingActivityInitWebView1(this) }

    @SuppressLint("JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = MyPowerHomeCommonWebView2(this)
        setContentView(webView)
        webView.addJavascriptInterface(JsCall(), "_dsbridge")
        webView.loadUrl(intent.getStringExtra("url") ?: NIONetwork.baseUrl + "pe/h5/mypowerhome/sequence_charging")
    }

    /** Hands a page's call to the bridge method of that name; the synchronous answer is returned as a string. */
    inner class JsCall {
        @JavascriptInterface
        fun call(method: String, args: String?, callbackId: String?): String? {
            val target = bridge.javaClass.methods.firstOrNull { it.name == method && it.isAnnotationPresent(JavascriptInterface::class.java) }
                ?: return null
            val params = args?.let { JSONObject(it) }
            val result = when (target.parameterCount) {
                0 -> target.invoke(bridge)
                1 -> target.invoke(bridge, params?.opt("data") ?: args)
                else -> target.invoke(bridge, args, CompletionHandler<String> { value ->
                    webView.post { webView.evaluateJavascript("window._dsbridgeCallback(${JSONObject.quote(callbackId)}, ${JSONObject.quote(value)})", null) }
                })
            }
            return result?.toString()
        }
    }
}

/** A page's GET through the bridge: the answer (or the error body) goes to the page's handler. */
class SequenceChargingActivityFetchDataLambda1(
    private val url: String, private val method: String, private val bridge: SequenceChargingActivityInitWebView1,
    private val path: String, private val params: Map<String, Any?>?, private val handler: CompletionHandler<String>,
    private val contentType: String?, private val body: String?
) : Runnable {
    override fun run() {
        PowerHomeRepository.genGetRequest(path, params).observe(bridge.activity) { handler.complete(it) }
    }
}

/** A page's POST through the bridge, form-encoded or JSON as its content type says. */
class SequenceChargingActivityFetchDataLambda2(
    private val method: String, private val bridge: SequenceChargingActivityInitWebView1, private val path: String,
    private val params: Map<String, Any?>?, private val handler: CompletionHandler<String>,
    private val contentType: String?, private val body: String?
) : Runnable {
    override fun run() {
        val answer = if (contentType?.contains("json") == true) PowerHomeRepository.genJsonRequest(path, body)
        else PowerHomeRepository.genURLEncodeRequest(path, params)
        answer.observe(bridge.activity) { handler.complete(it) }
    }
}
