package com.nio.vomorderuisdk.feature.order.intention;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class IntentOrderConfirmPresenter$$Lambda$2 implements Consumer<Disposable> {
    private final IntentOrderConfirmPresenter presenter;

    IntentOrderConfirmPresenter$$Lambda$2(IntentOrderConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        this.presenter.onUpdateOwnerSubscribe(disposable);
    }
}
