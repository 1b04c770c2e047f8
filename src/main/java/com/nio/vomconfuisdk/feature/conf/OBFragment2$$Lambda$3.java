/*
 * Stateless RxJava error consumer shared through INSTANCE that casts each error to Throwable and
 * forwards it to the static OBFragment2.onLoadError.
 */
package com.nio.vomconfuisdk.feature.conf;

import io.reactivex.functions.Consumer;

final class OBFragment2$$Lambda$3 implements Consumer {
    static final Consumer INSTANCE = new OBFragment2$$Lambda$3();

    private OBFragment2$$Lambda$3() {
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object error) {
        OBFragment2.onLoadError((Throwable) error);
    }
}
