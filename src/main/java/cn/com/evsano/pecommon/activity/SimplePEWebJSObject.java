package cn.com.evsano.pecommon.activity;

import android.webkit.JavascriptInterface;

import cn.com.evsano.pecommon.view.CompletionHandler;

import org.json.JSONObject;

/** What the page of a SimplePEWebActivity may call: its title. */
class SimplePEWebJSObject {
    private final SimplePEWebActivity activity;

    SimplePEWebJSObject(SimplePEWebActivity activity) {
        this.activity = activity;
    }

    /** {"title": text}: shows text in the title bar (unless the screen was opened to show none); answers the title. */
    @JavascriptInterface
    public String setTitle(JSONObject params) {
        String title = params.optString("title");
        if (activity.getIntent().getBooleanExtra(SimplePEWebActivity.EXTRA_SHOW_TITLE, true)) {
            activity.runOnUiThread(() -> activity.titleBar.setTitle(title));
        }
        return title;
    }

    /** Answers the title bar's text through the handler. */
    @JavascriptInterface
    public void getTitle(JSONObject params, CompletionHandler handler) {
        activity.runOnUiThread(() -> handler.complete(String.valueOf(activity.titleBar.getTitleView().getText())));
    }
}
