/*
 * Background job that posts a request body to a URL and forwards the outcome to the UMRemoteConfig
 * singleton's handlerMessage. The body becomes a string when the task is built, so later edits to
 * the JSON passed in do not change what is sent.
 */
package com.umeng.analytics.pro;

import android.text.TextUtils;

import com.umeng.cconfig.UMRemoteConfig;

import org.json.JSONArray;
import org.json.JSONObject;

public class RemoteConfigTask implements Runnable {
    public static final String PSLOG_URL = "https://pslog.umeng.com/ablog";
    public static final String UCC_FETCH_URL = "https://ucc.umeng.com/v1/fetch";
	private String url;
	private String body;
	
	public RemoteConfigTask(String uri, JSONObject jsonObject) {
		this.url = uri;
		this.body = jsonObject.toString();
	}
	
	public RemoteConfigTask(String uri, JSONArray jsonArray) {
		this.url = uri;
		this.body = jsonArray.toString();
	}
	public RemoteConfigTask(String uri, String body) {
	    this.url = uri;
	    this.body = body;
	}
	@Override
	public void run() {
		try {
			String ret = HttpPoster.post(url, body);
			// The message kind depends on which known endpoint the URL contains: 1 for the fetch
			// URL and 2 for the log URL. Otherwise it is -1, with a null path.
			int what = -1;
			String bzPath = null;
			if (url.contains(UCC_FETCH_URL)) {
			    bzPath = ret;
			    what = 1;
			} else if (url.contains(PSLOG_URL)) {
			    what = 2;
			    bzPath = ret;
			}
            // An empty response hands back the original request body; a non-empty one passes null
            // in its place.
            if (TextUtils.isEmpty(ret)) {
			    UMRemoteConfig.getInstance().handlerMessage(what, bzPath, body);
			} else {
			    UMRemoteConfig.getInstance().handlerMessage(what, bzPath, null);
			}
		} catch (Exception e) {
            // request failures are ignored
		}
	}

}
