/*
 * Error consumer for a FeedBackModel request that calls hideLoadingView, which FeedBackPresenter
 * turns into the view's onSubmitFailed.
 */
package com.nio.debug.sdk.ui.model;

import com.nio.core.http.consumer.ErrorConsumer;
import com.nio.core.http.exception.BaseException;

class FeedBackModel$2 extends ErrorConsumer {
    final FeedBackModel model;

    FeedBackModel$2(FeedBackModel model) {
        this.model = model;
    }

    public void onError(BaseException e) {
        FeedBackModel.getPresenter(this.model).hideLoadingView();
    }
}
