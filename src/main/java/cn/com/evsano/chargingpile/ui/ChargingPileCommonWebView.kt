package cn.com.evsano.chargingpile.ui

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import org.json.JSONObject

/** The charging pages' web view: answers the page's calls by running the page's callback with the result. */
class ChargingPileCommonWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    /** Runs `callback(params)` in the page, on the view's thread. */
    fun callbackToJs(jsCallback: String, params: Map<*, *>?) {
        post(`ChargingPileCommonWebView$6`(this, jsCallback, params))
    }

    companion object {
        @JvmStatic
        fun invokeJsCallback(webView: ChargingPileCommonWebView, jsCallback: String?, params: Map<*, *>?) {
            if (jsCallback.isNullOrEmpty()) return
            webView.evaluateJavascript("$jsCallback(${JSONObject(params ?: emptyMap<String, Any>())})", null)
        }
    }
}
