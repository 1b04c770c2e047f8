package com.nio.lib.cdn.upload;

import com.nio.lib.cdn.platform.MultiResponse;

/** Stand-in for the CDN SDK's batch upload callbacks (the SDK is not served here). */
public interface MultiResponseListener {
    void onError(int code, String message);

    void onProgress(double progress);

    void onComplete(MultiResponse response);
}
