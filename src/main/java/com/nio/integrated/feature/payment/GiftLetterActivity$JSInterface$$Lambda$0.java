/*
 * Holds no state, so a single shared INSTANCE, guaranteed by the private constructor, passes each
 * error to JSInterface.handleError.
 */
package com.nio.integrated.feature.payment;

import io.reactivex.functions.Consumer;

final class GiftLetterActivity$JSInterface$$Lambda$0 implements Consumer {
    static final Consumer INSTANCE = new GiftLetterActivity$JSInterface$$Lambda$0();

    private GiftLetterActivity$JSInterface$$Lambda$0() {
    }

    @Override
    public void accept(Object error) {
        GiftLetterActivity.JSInterface.handleError((Throwable) error);
    }
}
