package cn.com.evsano.app.web

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView

/** A web view whose videos may go full screen (the page's own full-screen request is taken by the chrome client). */
class FullScreenVideoWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    init {
        webChromeClient = object : WebChromeClient() {
            private var fullScreenView: View? = null

            /** The video's view covers the whole window until the page leaves full screen. */
            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                fullScreenView = view
                (rootView as ViewGroup).addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }

            override fun onHideCustomView() {
                (rootView as ViewGroup).removeView(fullScreenView)
                fullScreenView = null
            }
        }
    }
}
