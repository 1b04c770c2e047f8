package com.nio.debug.sdk.ui.activity;

import com.nio.debug.sdk.listener.OnRetryListener;
import com.nio.debug.sdk.utils.AppToast;

/** A picture upload tried again: its error is shown on the UI thread, its end refreshes the submit button. */
class FeedbackActivity$10 implements OnRetryListener {
    final FeedbackActivity activity;

    FeedbackActivity$10(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry(String errorMsg) {
        activity.runOnUiThread(new FeedbackActivity$10$$Lambda$0(this, errorMsg));
    }

    @Override
    public void onRetryFinished() {
        FeedbackActivity.refreshSubmitButton(activity);
    }

    void showRetryError(String errorMsg) {
        AppToast.showToast(errorMsg);
    }
}
