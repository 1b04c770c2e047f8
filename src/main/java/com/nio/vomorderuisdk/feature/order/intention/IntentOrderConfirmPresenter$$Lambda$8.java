package com.nio.vomorderuisdk.feature.order.intention;

import io.reactivex.functions.Action;

final class IntentOrderConfirmPresenter$$Lambda$8 implements Action {
    private final IntentOrderConfirmPresenter arg$1;

    IntentOrderConfirmPresenter$$Lambda$8(IntentOrderConfirmPresenter presenter) {
        this.arg$1 = presenter;
    }

    @Override
    public void run() throws Exception {
        this.arg$1._lambda$getDialogTips$8$IntentOrderConfirmPresenter();
    }
}
