/*
 * Bridges an RxJava Consumer to the page-change listener: each emitted value is cast to Long and
 * passed to reloadComments, so the stream must emit Long values.
 */
package com.nio.debug.sdk.ui.activity;

import io.reactivex.functions.Consumer;

final /* synthetic */ class FeedbackCommentsActivity$3$$Lambda$0 implements Consumer {
    private final FeedbackCommentsActivity$3 pageChangeListener;

    FeedbackCommentsActivity$3$$Lambda$0(FeedbackCommentsActivity$3 pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    @Override
    public void accept(Object obj) {
        this.pageChangeListener.reloadComments((Long) obj);
    }
}
