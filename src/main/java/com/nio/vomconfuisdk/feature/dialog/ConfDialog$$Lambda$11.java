/*
 * Shared stateless error handler: casts each emitted value to Throwable and passes it to
 * ConfDialog's static onCarImageError.
 */
package com.nio.vomconfuisdk.feature.dialog;

import io.reactivex.functions.Consumer;

final class ConfDialog$$Lambda$11 implements Consumer {
    static final Consumer INSTANCE = new ConfDialog$$Lambda$11();

    private ConfDialog$$Lambda$11() {
        super();
    }

    @Override
    public void accept(Object value) {
        ConfDialog.onCarImageError(((Throwable)value));
    }
}
