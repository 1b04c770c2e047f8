package cn.com.evsano.pecommon.dwebview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** A WebView that hands messages from the app to the page's handler on the UI thread, in order. */
public class DWebView extends WebView {
    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Queues a JSON message for the page; it is delivered after the work already queued on the UI thread. */
    public void dispatchMessage(String message) {
        post(new MessageRunnable(this, message));
    }

    static void handleMessage(DWebView webView, String message) {
        webView.loadUrl("javascript:window._handleMessageFromNative(" + message + ")");
    }
}
