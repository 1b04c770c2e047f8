/*
 * Stateless RxJava error consumer shared through INSTANCE; it casts each error to Throwable and
 * passes it to the static BOptionFragment.onLoadError.
 */
package com.nio.vomconfuisdk.feature.conf;

import io.reactivex.functions.Consumer;

final class BOptionFragment$$Lambda$9 implements Consumer {
    static final Consumer INSTANCE = new BOptionFragment$$Lambda$9();

    private BOptionFragment$$Lambda$9() {
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object error) {
        BOptionFragment.onLoadError((Throwable) error);
    }
}
