/*
 * Error consumer for a comment delete request. It prints the stack trace and has the presenter
 * show the delete-failed network toast.
 */
package com.nio.debug.sdk.ui.model;

import com.nio.core.http.consumer.ErrorConsumer;
import com.nio.core.http.exception.BaseException;
import com.nio.debug.sdk.R;

class FbSummaryDetailModel$8 extends ErrorConsumer {
    final FbSummaryDetailModel model;

    FbSummaryDetailModel$8(FbSummaryDetailModel model) {
        this.model = model;
    }

    public void onError(BaseException e) {
        e.printStackTrace();
        FbSummaryDetailModel.getPresenter(this.model).showToast(R.string.debug_comments_delete_network_failed);
    }
}
