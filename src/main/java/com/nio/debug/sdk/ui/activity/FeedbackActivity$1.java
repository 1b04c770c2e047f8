package com.nio.debug.sdk.ui.activity;

import com.nio.video.compresser.interfaces.OnCompressProgressListener;

/** Progress of the video compression: shows the loading indicator on the UI thread. */
class FeedbackActivity$1 implements OnCompressProgressListener {
    final FeedbackActivity this$0;

    FeedbackActivity$1(FeedbackActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onProgress(float progress) {
        this$0.runOnUiThread(new FeedbackActivity$1$$Lambda$0(this));
    }

    void showCompressing() {
        this$0.showLoading();
    }
}
