package com.nio.debug.sdk.ui.activity;

import com.nio.lib.cdn.upload.UploadManager;
import com.nio.media.upload.entity.UploadResponse;

/** Uploads the reply's pictures to the CDN; the header file (if any) goes first into the reply's files. */
class FeedbackDetailActivityV2$8 implements Runnable {
    final FeedbackDetailActivityV2 this$0;
    final UploadResponse val$header;

    FeedbackDetailActivityV2$8(FeedbackDetailActivityV2 activity, UploadResponse header) {
        this.this$0 = activity;
        this.val$header = header;
    }

    @Override
    public void run() {
        UploadManager.uploadFiles(FeedbackDetailActivityV2.getPicturePaths(this$0), new FeedbackDetailActivityV2$8$1(this));
    }
}
