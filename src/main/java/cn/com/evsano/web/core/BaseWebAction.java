package cn.com.evsano.web.core;

import cn.com.evsano.utils.WebviewJSInject;

import org.json.JSONException;
import org.json.JSONObject;

/** One H5 bridge action: made once a page, created, called for each call of the page, destroyed with it. */
public abstract class BaseWebAction {
    /** Set when the action declares its own onActivityResult. */
    public boolean isNeedOnActiviyResult;

    public abstract void onAction(WebviewJSInject webviewJSInject, JSONObject event, ReturnCallback completionHandler) throws JSONException;

    public void onCreate() {
    }

    public void onDestroy() {
    }
}
