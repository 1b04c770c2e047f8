package cn.com.evsano.app.web

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView

/** A web view whose videos may go full screen (the page's own full-screen request is taken by the chrome client). */
class FullScreenVideoWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    init {
        webChromeClient = WebChromeClient()
    }
}
