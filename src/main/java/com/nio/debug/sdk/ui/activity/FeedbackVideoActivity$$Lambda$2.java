package com.nio.debug.sdk.ui.activity;

import io.reactivex.functions.Consumer;

/**
 * Passes each timer tick to the activity as a Long.
 */
final /* synthetic */ class FeedbackVideoActivity$$Lambda$2 implements Consumer {
    private final FeedbackVideoActivity arg$1;

    FeedbackVideoActivity$$Lambda$2(FeedbackVideoActivity feedbackVideoActivity) {
        this.arg$1 = feedbackVideoActivity;
    }

    @Override
    public void accept(Object obj) {
        // Values that are not Long fail this cast.
        this.arg$1.onTick((Long) obj);
    }
}
