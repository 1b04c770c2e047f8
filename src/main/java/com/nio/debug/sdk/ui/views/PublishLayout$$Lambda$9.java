/*
 * RxJava consumer that unboxes each countdown tick as a Long and passes it to the publish layout's
 * onCountdownTick. An emission of any other type throws ClassCastException.
 */
package com.nio.debug.sdk.ui.views;

import io.reactivex.functions.Consumer;

final /* synthetic */ class PublishLayout$$Lambda$9 implements Consumer {
    private final PublishLayout publishLayout;

    PublishLayout$$Lambda$9(PublishLayout publishLayout) {
        this.publishLayout = publishLayout;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object tick) {
        this.publishLayout.onCountdownTick((Long) tick);
    }
}
