package com.nio.debug.sdk.ui.activity;

/**
 * Runnable that refreshes the video screen when it is run.
 */
final /* synthetic */ class FeedbackVideoActivity$$Lambda$0 implements Runnable {
    private final FeedbackVideoActivity arg$1;

    FeedbackVideoActivity$$Lambda$0(FeedbackVideoActivity feedbackVideoActivity) {
        this.arg$1 = feedbackVideoActivity;
    }

    @Override
    public void run() {
        // Runs on whichever thread the runnable is posted to.
        this.arg$1.refreshUi();
    }
}
