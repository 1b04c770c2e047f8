package com.nio.vomorderuisdk.feature.order.intention;

import io.reactivex.functions.Consumer;

/** A failed call of getDialogTips is told on the page. */
class IntentOrderConfirmPresenter$11 implements Consumer<Throwable> {
    final IntentOrderConfirmPresenter presenter;

    IntentOrderConfirmPresenter$11(IntentOrderConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        IntentOrderConfirmContract.View view = (IntentOrderConfirmContract.View) IntentOrderConfirmPresenter.access$1200(this.presenter);
        if (view != null) {
            view.showMessage(throwable.getMessage());
        }
    }
}
