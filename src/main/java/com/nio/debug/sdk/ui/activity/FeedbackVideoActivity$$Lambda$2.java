/*
 * RxJava Consumer that casts each emitted value to Long and hands it to the video activity's
 * onTick; a value that is not a Long would throw ClassCastException.
 */
package com.nio.debug.sdk.ui.activity;

import io.reactivex.functions.Consumer;

final /* synthetic */ class FeedbackVideoActivity$$Lambda$2 implements Consumer {
    private final FeedbackVideoActivity feedbackVideoActivity;

    FeedbackVideoActivity$$Lambda$2(FeedbackVideoActivity feedbackVideoActivity) {
        this.feedbackVideoActivity = feedbackVideoActivity;
    }

    @Override
    public void accept(Object tick) {
        this.feedbackVideoActivity.onTick((Long) tick);
    }
}
