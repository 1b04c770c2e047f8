/*
 * Exposes activity actions to page scripts in the web view: closing the page, reading the access
 * token, starting login and relaying HTTP requests. fetchData parses a JSON request description
 * and posts a GET or POST job to the main thread, handing it the CompletionHandler through which
 * the page gets its answer.
 */
package com.nio.pe.oss.mypowerhome.library.view

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import cn.com.evsano.account.AccountManager
import cn.com.evsano.base.utils.GsonCore
import cn.com.evsano.pecommon.dwebview.CompletionHandler

class SequenceChargingActivityInitWebView1 internal constructor(
        val activity: SequenceChargingActivity
) {
    @JavascriptInterface
    fun closePage() = activity.finish()

    @JavascriptInterface
    fun getAccessToken(): String = AccountManager.getLoginController().accessToken

    @JavascriptInterface
    fun sharePost(param: Any) {

    }

    @JavascriptInterface
    fun shareLandingPage(param: String) {

    }

    @JavascriptInterface
    fun openURL(url: String) {

    }

    @JavascriptInterface
    fun login() {
        val login = AccountManager.getLoginController()
        // Login starts only when no user is logged in, so repeated calls from the page do not
        // reopen the login flow.
        if (!login.isLoggedIn()) {
            AccountManager.getLoginController().login(activity)
        }
    }

    @JavascriptInterface
    fun fetchData(params: Any?, handler: CompletionHandler<String>) {
        // params is read through toString as a JSON object with keys method, path, params and
        // contentType; the params entry is itself a JSON string parsed again into bodyParams.
        val json = params?.toString()
        val map: Map<String, Any?> = GsonCore.fromJson(json, Map::class.java) as Map<String, Any?>
        val method: String? = map["method"] as? String
        val path = map["path"] as? String
        val body = map["params"] as? String
        val contentType = map["contentType"] as? String
        val bodyParams = GsonCore.fromJson(body, Map::class.java) as? Map<String, Any?>
        // A request missing method or path, or using any method but GET or POST, posts no job and
        // never calls the handler.
        if (method != null && path != null) {
            if (method == "GET") {
                // Bridge methods are called off the UI thread, so the request work is posted to
                // the main looper.
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.post(SequenceChargingActivityFetchDataLambda1(path, method, this, path, bodyParams, handler, contentType, body))
            } else if (method == "POST") {
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.post(SequenceChargingActivityFetchDataLambda2(method, this, path, bodyParams, handler, contentType, body))
            }
        }
    }
}
