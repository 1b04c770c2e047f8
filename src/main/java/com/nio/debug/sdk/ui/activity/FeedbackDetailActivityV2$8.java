package com.nio.debug.sdk.ui.activity;

import com.nio.lib.cdn.upload.UploadManager;
import com.nio.media.upload.entity.UploadResponse;

/** Uploads the reply's pictures to the CDN; the header file (if any) goes first into the reply's files. */
class FeedbackDetailActivityV2$8 implements Runnable {
    final FeedbackDetailActivityV2 activity;
    final UploadResponse header;

    FeedbackDetailActivityV2$8(FeedbackDetailActivityV2 activity, UploadResponse header) {
        this.activity = activity;
        this.header = header;
    }

    @Override
    public void run() {
        UploadManager.uploadFiles(FeedbackDetailActivityV2.getPicturePaths(activity), new FeedbackDetailActivityV2$8$1(this));
    }
}
