package com.nio.vomorderuisdk.feature.order.intention;

import io.reactivex.functions.Consumer;

/** A failed call of queryDeliveryCenterList is told on the page. */
class IntentOrderConfirmPresenter$3 implements Consumer<Throwable> {
    final IntentOrderConfirmPresenter presenter;

    IntentOrderConfirmPresenter$3(IntentOrderConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        IntentOrderConfirmContract.View view = (IntentOrderConfirmContract.View) IntentOrderConfirmPresenter.access$200(this.presenter);
        if (view != null) {
            view.showMessage(throwable.getMessage());
        }
    }
}
