package com.nio.vomorderuisdk.feature.order.intention;

import io.reactivex.functions.Consumer;

final class IntentOrderConfirmPresenter$$Lambda$5 implements Consumer<Throwable> {
    static final IntentOrderConfirmPresenter$$Lambda$5 INSTANCE = new IntentOrderConfirmPresenter$$Lambda$5();

    private IntentOrderConfirmPresenter$$Lambda$5() {
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        IntentOrderConfirmPresenter.onPayAmountError(throwable);
    }
}
