package com.nio.lib.cdn.upload;

/** Stand-in for the CDN SDK's callbacks of one file put into a box (the SDK is not served here). */
public interface BoxResponseListener {
    void onSuccess(String url);

    void onError(int code, String message);
}
