package cn.com.evsano.web.core;

import cn.com.evsano.utils.WebviewJSInject;

import org.json.JSONObject;

/** The action for a name that no module carries out: the page hears that it is not supported. */
public class DefaultAction extends BaseWebAction {
    @Override
    public void onAction(WebviewJSInject webviewJSInject, JSONObject event, ReturnCallback completionHandler) {
        completionHandler.complete("{\"result\":\"unsupported\"}");
    }
}
