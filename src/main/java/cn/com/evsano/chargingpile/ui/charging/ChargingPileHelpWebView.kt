package cn.com.evsano.chargingpile.ui.charging

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

/** The help and licence pages' web view: JavaScript on, links stay inside, one native object for the page. */
@SuppressLint("SetJavaScriptEnabled")
class ChargingPileHelpWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    init {
        settings.javaScriptEnabled = true
        webViewClient = WebViewClient()
    }

    @SuppressLint("JavascriptInterface")
    fun setJavascriptInterface(handler: Any) {
        addJavascriptInterface(handler, JS_NAME)
    }

    companion object {
        const val JS_NAME = "ChargingPileHelp"
    }
}
