package com.nio.debug.sdk.ui.activity;

/** Hides the loading indicator on the UI thread once the video is uploaded. */
final class FeedbackVideoActivity$1$$Lambda$0 implements Runnable {
    private final FeedbackVideoActivity$1 uploadCallback;

    FeedbackVideoActivity$1$$Lambda$0(FeedbackVideoActivity$1 uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    @Override
    public void run() {
        uploadCallback.dismissLoading();
    }
}
