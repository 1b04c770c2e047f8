/*
 * A single stateless RxJava Action, shared through INSTANCE, that calls the static
 * BConfFragment.onRequestComplete when a stream completes.
 */
package com.nio.vomconfuisdk.feature.conf;

import io.reactivex.functions.Action;

final class BConfFragment$$Lambda$11 implements Action {
    static final Action INSTANCE = new BConfFragment$$Lambda$11();

    private BConfFragment$$Lambda$11() {
    }

    @Override // io.reactivex.functions.Action
    public void run() {
        BConfFragment.onRequestComplete();
    }
}
