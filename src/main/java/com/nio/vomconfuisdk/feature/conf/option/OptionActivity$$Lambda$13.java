/*
 * Stateless RxJava Action shared through INSTANCE that calls the static
 * OptionActivity.onRequestComplete when the stream it is attached to completes.
 */
package com.nio.vomconfuisdk.feature.conf.option;

import io.reactivex.functions.Action;

final class OptionActivity$$Lambda$13 implements Action {
    static final Action INSTANCE = new OptionActivity$$Lambda$13();

    private OptionActivity$$Lambda$13() {
    }

    @Override // io.reactivex.functions.Action
    public void run() {
        OptionActivity.onRequestComplete();
    }
}
