package com.nio.vomorderuisdk.feature.order.intention;

import io.reactivex.functions.Action;

final class IntentOrderConfirmPresenter$$Lambda$6 implements Action {
    static final IntentOrderConfirmPresenter$$Lambda$6 INSTANCE = new IntentOrderConfirmPresenter$$Lambda$6();

    private IntentOrderConfirmPresenter$$Lambda$6() {
    }

    @Override
    public void run() throws Exception {
        IntentOrderConfirmPresenter.onPayAmountComplete();
    }
}
