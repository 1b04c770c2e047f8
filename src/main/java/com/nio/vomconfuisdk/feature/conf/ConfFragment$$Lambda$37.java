/*
 * Stateless RxJava Action shared through INSTANCE; when the stream completes it calls the static
 * ConfFragment.onRequestComplete.
 */
package com.nio.vomconfuisdk.feature.conf;

import io.reactivex.functions.Action;

final class ConfFragment$$Lambda$37 implements Action {
    static final Action INSTANCE = new ConfFragment$$Lambda$37();

    private ConfFragment$$Lambda$37() {
    }

    @Override // io.reactivex.functions.Action
    public void run() {
        ConfFragment.onRequestComplete();
    }
}
