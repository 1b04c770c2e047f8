package com.nio.debug.sdk.listener;

/** A picture or video upload that failed and is tried again: the error to show, and the end of the retry. */
public interface OnRetryListener {
    void onRetry(String errorMsg);

    void onRetryFinished();
}
