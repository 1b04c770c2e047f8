/*
 * Defers a call to DWebView.handleMessage with the web view and message captured at construction.
 */
package cn.com.evsano.pecommon.dwebview;

class MessageRunnable implements Runnable {

    final DWebView webView;
    final String message;

    MessageRunnable(DWebView webView, String message) {
        this.webView = webView;
        this.message = message;
    }

    @Override
    public void run() {
        DWebView.handleMessage(webView, message);
    }
}
