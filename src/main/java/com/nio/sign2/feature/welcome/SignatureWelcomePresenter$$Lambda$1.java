/*
 * Action that calls the captured presenter's onFinish each time it is run, for use as an Rx
 * completion callback.
 */
package com.nio.sign2.feature.welcome;

import io.reactivex.functions.Action;

final class SignatureWelcomePresenter$$Lambda$1 implements Action {
    private final SignatureWelcomePresenter presenter;

    SignatureWelcomePresenter$$Lambda$1(SignatureWelcomePresenter signatureWelcomePresenter) {
        this.presenter = signatureWelcomePresenter;
    }

    public void run() {
        this.presenter.onFinish();
    }
}
