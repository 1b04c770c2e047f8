package com.nio.vomorderuisdk.feature.order.intention;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class IntentOrderConfirmPresenter$$Lambda$7 implements Consumer<Disposable> {
    private final IntentOrderConfirmPresenter presenter;

    IntentOrderConfirmPresenter$$Lambda$7(IntentOrderConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        this.presenter.onDialogTipsSubscribe(disposable);
    }
}
