package com.nio.debug.sdk.ui.activity;

import com.nio.video.compresser.interfaces.OnCompressProgressListener;

/** Progress of the video compression: shows the loading indicator on the UI thread. */
class FeedbackActivity$1 implements OnCompressProgressListener {
    final FeedbackActivity activity;

    FeedbackActivity$1(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(float progress) {
        activity.runOnUiThread(new FeedbackActivity$1$$Lambda$0(this));
    }

    void showCompressing() {
        activity.showLoading();
    }
}
