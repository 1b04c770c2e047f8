package com.nio.vomorderuisdk.feature.order.intention;

import io.reactivex.functions.Action;

final class IntentOrderConfirmPresenter$$Lambda$4 implements Action {
    private final IntentOrderConfirmPresenter presenter;

    IntentOrderConfirmPresenter$$Lambda$4(IntentOrderConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() throws Exception {
        this.presenter.onProtocolsFinished();
    }
}
