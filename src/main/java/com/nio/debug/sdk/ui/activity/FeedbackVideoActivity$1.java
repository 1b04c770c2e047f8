/*
 * Handles the outcome of a video upload for the video feedback screen. Failure is logged and
 * delegated to the activity's failure handling. Success stores the returned domain as the video
 * URL and clears the uploading flag. It then posts a loading dismissal to the UI thread and
 * submits the video path with the key and hash of the first upload response.
 */
package com.nio.debug.sdk.ui.activity;

import com.nio.core.log.Logger;
import com.nio.debug.sdk.utils.UploadUtil;
import com.nio.media.upload.entity.UploadResponse;

import java.util.List;

class FeedbackVideoActivity$1 implements UploadUtil.UploadCallback {
    final /* synthetic */ FeedbackVideoActivity feedbackVideoActivity;

    FeedbackVideoActivity$1(FeedbackVideoActivity feedbackVideoActivity) {
        this.feedbackVideoActivity = feedbackVideoActivity;
    }

    public void onFailure(int code, String msg) {
        Logger.d("DEBUG_SDK ", ">>> on upload video success but response is null");
        FeedbackVideoActivity.handleUploadFailure(this.feedbackVideoActivity);
    }

    public void onSuccess(List<UploadResponse> list, String domain) {
        Logger.d("DEBUG_SDK ", ">>> on upload video success");
        FeedbackVideoActivity.setVideoUrl(this.feedbackVideoActivity, domain);
        FeedbackVideoActivity.setUploading(this.feedbackVideoActivity, false);
        this.feedbackVideoActivity.runOnUiThread(new FeedbackVideoActivity$1$$Lambda$0(this));
        // Only the first response is read, so the list must hold at least one entry.
        FeedbackVideoActivity.submitVideo(this.feedbackVideoActivity, FeedbackVideoActivity.getVideoPath(this.feedbackVideoActivity), ((UploadResponse) list.get(0)).getKey(), ((UploadResponse) list.get(0)).getHash());
    }

    final void dismissLoading() {
        this.feedbackVideoActivity.hideLoading();
    }
}
