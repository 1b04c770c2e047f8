/*
 * Receives the result of a multi-image upload and turns it into a feedback submission. On error it
 * hides the loading indicator and shows a server-error toast. On completion it converts each
 * returned entry into an UploadResponse. If any image fails the compliance check, it stops, shows
 * a toast and hands the per-image rejection flags to the presenter. Otherwise it submits the list
 * together with a host, with the task's header entry placed first when one exists.
 */
package com.nio.debug.sdk.ui.activity;

import com.nio.debug.sdk.R;
import com.nio.debug.sdk.utils.AppToast;
import com.nio.lib.cdn.platform.MultiResponse;
import com.nio.lib.cdn.platform.Response;
import com.nio.lib.cdn.upload.MultiResponseListener;
import com.nio.media.upload.entity.UploadResponse;

import java.util.ArrayList;
import java.util.List;

class FeedbackDetailActivityV2$8$1 implements MultiResponseListener {
    final /* synthetic */ FeedbackDetailActivityV2$8 uploadTask;

    FeedbackDetailActivityV2$8$1(FeedbackDetailActivityV2$8 enclosing) {
        this.uploadTask = enclosing;
    }

    public void onError(int code, String message) {
        this.uploadTask.activity.hideLoading();
        AppToast.show(this.uploadTask.activity.getResources().getString(R.string.debug_toast_server_error));
    }

    public void onProgress(double progress) {
    }

    public void onComplete(MultiResponse multiResponse) {
        // A null result or an empty image list does nothing at all: there is no submission and no
        // toast, and the loading indicator is left as it is.
        if (multiResponse != null && multiResponse.getImageUrls() != null && multiResponse.getImageUrls().size() > 0) {
            List uploads = new ArrayList();
            List rejectedFlags = new ArrayList();
            boolean allCompliant = true;
            String lastHost = "";
            for (Response response : multiResponse.getImageUrls()) {
                if (!response.isCompliance()) {
                    allCompliant = false;
                }
                // Flags are added in the same order as the responses, so index i marks whether
                // image i was rejected; for three images where only the second fails, the list is
                // false, true, false.
                rejectedFlags.add(Boolean.valueOf(!response.isCompliance()));
                UploadResponse uploadResponse = new UploadResponse();
                uploadResponse.setKey(response.getKey());
                uploadResponse.setHash("");
                String host = response.getHost();
                uploads.add(uploadResponse);
                // Each response overwrites the host, so the value submitted is the host of the
                // last response in the list.
                lastHost = host;
            }
            if (!allCompliant) {
                this.uploadTask.activity.hideLoading();
                AppToast.show(this.uploadTask.activity.getResources().getString(R.string.debug_toast_invalid_pic));
                FeedbackDetailActivityV2.getPresenter(this.uploadTask.activity).showCompliance(rejectedFlags);
                return;
            } else if (this.uploadTask.header != null) {
                uploads.add(0, this.uploadTask.header);
                FeedbackDetailActivityV2.submitFeedback(this.uploadTask.activity, uploads, lastHost);
            } else {
                FeedbackDetailActivityV2.submitFeedback(this.uploadTask.activity, uploads, lastHost);
            }
        }
    }
}
