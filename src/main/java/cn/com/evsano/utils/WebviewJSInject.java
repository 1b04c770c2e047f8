package cn.com.evsano.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.com.evsano.web.core.BaseWebAction;
import cn.com.evsano.web.core.ReturnCallback;
import cn.com.evsano.web.core.WebActionProvider;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The H5 bridge of a page: the page calls nioJsBridge.call(action, args, callbackId); the action (made once a page
 * through WebActionProvider) answers through window.nioJsBridgeCallback(callbackId, result).
 */
public class WebviewJSInject {
    public static final String NAME = "nioJsBridge";
    private final Activity activity;
    private final WebView webView;
    private final Map<String, BaseWebAction> actions = new HashMap<>();

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public WebviewJSInject(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, NAME);
    }

    public Activity getActivity() {
        return activity;
    }

    @JavascriptInterface
    public void call(String action, String args, String callbackId) {
        activity.runOnUiThread(() -> dispatch(action, args, result -> answer(callbackId, result)));
    }

    private void dispatch(String name, String args, ReturnCallback callback) {
        BaseWebAction action = actions.get(name);
        if (action == null) {
            action = WebActionProvider.getAction(name);
            action.onCreate();
            actions.put(name, action);
        }
        try {
            action.onAction(this, new JSONObject(args == null || args.isEmpty() ? "{}" : args), callback);
        } catch (JSONException e) {
            callback.complete("wrong data format");
        }
    }

    private void answer(String callbackId, String result) {
        webView.evaluateJavascript("window." + NAME + "Callback(" + JSONObject.quote(callbackId) + ","
                + JSONObject.quote(result) + ")", null);
    }

    public void onDestroy() {
        for (BaseWebAction action : actions.values()) {
            action.onDestroy();
        }
        actions.clear();
    }
}
