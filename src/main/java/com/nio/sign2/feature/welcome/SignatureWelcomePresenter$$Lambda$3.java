/*
 * Shared stateless Consumer that casts each received object to Throwable and passes it to
 * SignatureWelcomePresenter.handleError.
 */
package com.nio.sign2.feature.welcome;

import io.reactivex.functions.Consumer;

final class SignatureWelcomePresenter$$Lambda$3 implements Consumer {
    static final Consumer INSTANCE = new SignatureWelcomePresenter$$Lambda$3();

    private SignatureWelcomePresenter$$Lambda$3() {
    }

    public void accept(Object error) {
        SignatureWelcomePresenter.handleError((Throwable) error);
    }
}
