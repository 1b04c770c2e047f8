package com.nio.vomorderuisdk.feature.order.intention;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class IntentOrderConfirmPresenter$$Lambda$7 implements Consumer<Disposable> {
    private final IntentOrderConfirmPresenter arg$1;

    IntentOrderConfirmPresenter$$Lambda$7(IntentOrderConfirmPresenter presenter) {
        this.arg$1 = presenter;
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        this.arg$1._lambda$getDialogTips$7$IntentOrderConfirmPresenter(disposable);
    }
}
