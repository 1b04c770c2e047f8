package cn.com.evsano.pecommon.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.util.SparseArray;

import cn.com.evsano.pecommon.dwebview.DWebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The PE web view. The page calls the app through {@link #BRIDGE_NAME}.PEJSCallNativeCallBack(json), which runs
 * the named @JavascriptInterface method of the registered objects; the app calls the page with callHandler and
 * the page answers through returnValue(requestCode, value).
 */
public class PECommonWebView extends DWebView {
    public static final String BRIDGE_NAME = "PECommonJSBridge";

    final Activity activity;
    final List<Object> jsInterfaceObjects = new ArrayList<>();
    final SparseArray<CompletionHandler> callbackHandlers = new SparseArray<>();
    private int lastRequestCode;

    public PECommonWebView(Context context) {
        this(context, null);
    }

    public PECommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = activityOf(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JSObject(this), BRIDGE_NAME);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("PECommonWebView needs an Activity context");
    }

    /** Makes the object's @JavascriptInterface methods callable from the page. */
    public void addJavascriptObject(Object object) {
        if (object != null) {
            jsInterfaceObjects.add(object);
        }
    }

    /** Calls the page's handler; the page's answer goes to handler (null: no answer wanted). */
    public void callHandler(String method, JSONObject params, CompletionHandler handler) {
        int requestCode = ++lastRequestCode;
        if (handler != null) {
            callbackHandlers.put(requestCode, handler);
        }
        try {
            JSONObject message = new JSONObject()
                    .put("method", method)
                    .put("params", params == null ? new JSONObject() : params)
                    .put("requestCode", requestCode);
            dispatchMessage(message.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    void run(String url) {
        loadUrl(url);
    }
}
