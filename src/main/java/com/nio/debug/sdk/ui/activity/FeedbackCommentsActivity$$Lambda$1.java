/*
 * Adapts a dialog's cancel event to the activity: when the dialog is cancelled, the dialog
 * interface is handed to the activity's onDialogCancel, which decides what cancelling means.
 */
package com.nio.debug.sdk.ui.activity;

import android.content.DialogInterface;

final /* synthetic */ class FeedbackCommentsActivity$$Lambda$1 implements DialogInterface.OnCancelListener {
    private final FeedbackCommentsActivity feedbackCommentsActivity;

    FeedbackCommentsActivity$$Lambda$1(FeedbackCommentsActivity feedbackCommentsActivity) {
        this.feedbackCommentsActivity = feedbackCommentsActivity;
    }

    public void onCancel(DialogInterface dialogInterface) {
        this.feedbackCommentsActivity.onDialogCancel(dialogInterface);
    }
}
