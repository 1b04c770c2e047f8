/*
 * Forwards download events from a WebView to the download listener held by the given
 * MyPowerHomeCommonWebView2, read through its static getDownloadListener accessor; when that
 * returns null the event is dropped.
 */
package com.nio.pe.oss.mypowerhome.library.view.common;

import android.webkit.DownloadListener;

class MyPowerHomeCommonWebView2$1 implements DownloadListener {
    final MyPowerHomeCommonWebView2 webView;

    MyPowerHomeCommonWebView2$1(MyPowerHomeCommonWebView2 myPowerHomeCommonWebView2) {
        this.webView = myPowerHomeCommonWebView2;
    }

    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (MyPowerHomeCommonWebView2.getDownloadListener(this.webView) != null) {
            MyPowerHomeCommonWebView2.getDownloadListener(this.webView).onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
        }

    }
}
