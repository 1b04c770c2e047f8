package com.nio.vomorderuisdk.feature.order.intention;

import io.reactivex.functions.Action;

final class IntentOrderConfirmPresenter$$Lambda$8 implements Action {
    private final IntentOrderConfirmPresenter presenter;

    IntentOrderConfirmPresenter$$Lambda$8(IntentOrderConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() throws Exception {
        this.presenter.onDialogTipsFinished();
    }
}
