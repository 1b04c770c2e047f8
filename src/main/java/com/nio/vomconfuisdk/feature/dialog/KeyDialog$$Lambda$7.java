/*
 * Shared error handler: casts each value to Throwable and passes it to KeyDialog's static
 * onLoadError, which declares Exception. The catch hands any throwable to rethrow, so it leaves
 * accept unwrapped even though accept declares no checked exceptions.
 */
package com.nio.vomconfuisdk.feature.dialog;

import io.reactivex.functions.Consumer;

final class KeyDialog$$Lambda$7 implements Consumer {
    static final Consumer INSTANCE = new KeyDialog$$Lambda$7();

    private KeyDialog$$Lambda$7() {
        super();
    }

    @Override
    public void accept(Object value) {
        try {
            KeyDialog.onLoadError(((Throwable)value));
        }
        catch(Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
