/*
 * Error consumer for a FbSummaryDetailModel request that only prints the stack trace; nothing is
 * passed to the presenter or shown to the user.
 */
package com.nio.debug.sdk.ui.model;

import com.nio.core.http.consumer.ErrorConsumer;
import com.nio.core.http.exception.BaseException;

class FbSummaryDetailModel$2 extends ErrorConsumer {
    final FbSummaryDetailModel model;

    FbSummaryDetailModel$2(FbSummaryDetailModel model) {
        this.model = model;
    }

    public void onError(BaseException e) {
        e.printStackTrace();
    }
}
