package cn.com.evsano.web;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.evsano.utils.WebviewJSInject;

/** A web page with the app's H5 bridge (extra "url"). */
public class H5Activity extends AppCompatActivity {
    public static final String EXTRA_URL = "url";
    private WebviewJSInject jsInject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        jsInject = new WebviewJSInject(this, webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    public WebviewJSInject getJsInject() {
        return jsInject;
    }

    @Override
    protected void onDestroy() {
        jsInject.onDestroy();
        super.onDestroy();
    }
}
