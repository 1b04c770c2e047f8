/*
 * RxJava error consumer bound to one BConfFragment; it casts each received error to Throwable and
 * passes it to that fragment's onRequestError.
 */
package com.nio.vomconfuisdk.feature.conf;

import io.reactivex.functions.Consumer;

final class BConfFragment$$Lambda$13 implements Consumer {
    private final BConfFragment fragment;

    BConfFragment$$Lambda$13(BConfFragment fragment) {
        this.fragment = fragment;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object error) {
        this.fragment.onRequestError((Throwable) error);
    }
}
