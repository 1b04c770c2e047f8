package com.nio.pe.oss.mypowerhome.library.view.common

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.DownloadListener
import android.webkit.WebView

/** The power-home pages' web view: scripts on, and downloads handed to the listener that is set (dropped without one). */
@SuppressLint("SetJavaScriptEnabled")
class MyPowerHomeCommonWebView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    private var downloadListener: DownloadListener? = null

    init {
        settings.javaScriptEnabled = true
        super.setDownloadListener(`MyPowerHomeCommonWebView2$1`(this))
    }

    override fun setDownloadListener(listener: DownloadListener?) {
        downloadListener = listener
    }

    companion object {
        @JvmStatic
        fun getDownloadListener(webView: MyPowerHomeCommonWebView2): DownloadListener? = webView.downloadListener
    }
}
