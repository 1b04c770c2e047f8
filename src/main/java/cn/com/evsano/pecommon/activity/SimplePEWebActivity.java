package cn.com.evsano.pecommon.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import cn.com.evsano.common.base.activity.CommonBaseActivity;
import cn.com.evsano.common.base.views.navigationbar.CommonNavigationBarView;
import cn.com.evsano.pecommon.view.PECommonWebView;

/** A plain page of the PE web: title bar with back, and the PE web view on the url of the extra "url". */
public class SimplePEWebActivity extends CommonBaseActivity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    /** false: the page's own title stays out of the title bar. */
    public static final String EXTRA_SHOW_TITLE = "show_title";

    PECommonWebView webView;
    CommonNavigationBarView titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new CommonNavigationBarView(this);
        titleBar.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        titleBar.setBackListener(new BackClickListener(this));
        webView = new PECommonWebView(this);
        webView.addJavascriptObject(new SimplePEWebJSObject(this));
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /** Back walks the page history first; on the first page it leaves the screen. */
    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
