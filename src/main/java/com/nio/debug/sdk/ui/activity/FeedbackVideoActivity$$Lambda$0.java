/*
 * Runnable that calls the video activity's refreshUi when run, so the refresh can be handed to
 * anything that accepts a Runnable.
 */
package com.nio.debug.sdk.ui.activity;

final /* synthetic */ class FeedbackVideoActivity$$Lambda$0 implements Runnable {
    private final FeedbackVideoActivity feedbackVideoActivity;

    FeedbackVideoActivity$$Lambda$0(FeedbackVideoActivity feedbackVideoActivity) {
        this.feedbackVideoActivity = feedbackVideoActivity;
    }

    @Override
    public void run() {
        this.feedbackVideoActivity.refreshUi();
    }
}
