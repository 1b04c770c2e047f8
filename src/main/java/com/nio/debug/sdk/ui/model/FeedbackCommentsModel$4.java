/*
 * Error consumer for a comment reply request. It prints the stack trace and then has the presenter
 * show the reply-failed network toast.
 */
package com.nio.debug.sdk.ui.model;

import com.nio.core.http.consumer.ErrorConsumer;
import com.nio.core.http.exception.BaseException;
import com.nio.debug.sdk.R;

class FeedbackCommentsModel$4 extends ErrorConsumer {
    final FeedbackCommentsModel model;

    FeedbackCommentsModel$4(FeedbackCommentsModel model) {
        this.model = model;
    }

    public void onError(BaseException e) {
        e.printStackTrace();
        FeedbackCommentsModel.getPresenter(this.model).showToast(R.string.debug_comments_reply_network_failed);
    }
}
