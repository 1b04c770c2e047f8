/*
 * Exposes two methods to page JavaScript. PEJSCallNativeCallBack routes a JSON call to a matching
 * method on the web view's registered handler objects and returns the result as a string. It
 * parses the method name and params, finds a method by reflection, and requires that method to
 * carry JavascriptInterface. Handlers that take a CompletionHandler can answer later through a
 * javascript: URL, which is run on the activity's UI thread. returnValue completes and removes a
 * pending handler that the web view keeps in callbackHandlers under a request code.
 */
package cn.com.evsano.pecommon.view;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 提供给JS 的方法类
 */
class JSObject {

    final PECommonWebView webView;
    JSObject(PECommonWebView webView) {
        this.webView = webView;
    }

    @JavascriptInterface
    @Keep
    public String PEJSCallNativeCallBack(String jsonData) {
        if (webView.jsInterfaceObjects.size() == 0) {
            return "";
        }
        // Handlers are tried in list order. The first one whose method is found, annotated and
        // invoked without throwing supplies the result, and an exception on one handler moves on
        // to the next.
        for (int i = 0; i < webView.jsInterfaceObjects.size(); i++) {
            Object obj = webView.jsInterfaceObjects.get(i);
            if(obj == null) {
                continue;
            }
            Method method;
            boolean argExists;
            JSONObject argument;
            Class pecommon = obj.getClass();
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                String methodName = jsonObject.getString("method");
                argument = jsonObject.getJSONObject("params");
                // The form taking params plus a CompletionHandler is tried first. If it is not
                // declared, the params-only form is looked up, and if that is also absent the
                // exception goes to the outer catch.
                try {
                    method = pecommon.getDeclaredMethod(methodName, JSONObject.class, CompletionHandler.class);
                    argExists = true;
                } catch (Exception e) {
                    method = pecommon.getDeclaredMethod(methodName, JSONObject.class);
                    argExists = false;
                }
                if (method == null) {
                    String errorStr = "ERROR! \n Not find method " + "\"" + methodName + "\"" + " implementation! ";
                    continue;
                }
                JavascriptInterface annotation = method.getAnnotation(JavascriptInterface.class);
                if (annotation == null) {
                    continue;
                }
                method.setAccessible(true);
                String callBackKey = "";
                Object ret;
                if (argExists) {
                    ret = method.invoke(obj, argument, new CompletionHandler(callBackKey) {
                        @Override
                        public void complete(String retValue) {
                            // Both values pass through toJsString, so they reach the page as
                            // quoted JavaScript string literals.
                            String url = "javascript:native.CallBackMethod(" + toJsString(this.callBackKey) + "," + toJsString(retValue) + ")";
                            webView.activity.runOnUiThread(() -> webView.run(url));
                        }
                    });
                } else {
                    ret = method.invoke(obj, argument);
                }
                // A null result becomes the empty string, which is also what the page gets when no
                // handler answers.
                if (ret == null) {
                    ret = "";
                }
                return ret.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    private static String toJsString(String value) {
        return JSONObject.quote(String.valueOf(value)).replace("%", "\\u0025");
    }

    @JavascriptInterface
    @Keep
    public void returnValue(int requestCode, String retValue) {
        // Unknown request codes are ignored. A found handler is removed only after its complete
        // call returns.
        CompletionHandler completionHandler = webView.callbackHandlers.get(requestCode);
        if (completionHandler != null) {
            completionHandler.complete(retValue);
            webView.callbackHandlers.remove(requestCode);
        }
    }
}
