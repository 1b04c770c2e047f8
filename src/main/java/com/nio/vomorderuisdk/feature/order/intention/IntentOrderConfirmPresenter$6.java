package com.nio.vomorderuisdk.feature.order.intention;

import io.reactivex.functions.Consumer;

/** A failed configuration change ends the payment and is told. */
class IntentOrderConfirmPresenter$6 implements Consumer<Throwable> {
    final IntentOrderConfirmPresenter presenter;

    IntentOrderConfirmPresenter$6(IntentOrderConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        this.presenter.hideLoading();
        IntentOrderConfirmContract.View view = (IntentOrderConfirmContract.View) IntentOrderConfirmPresenter.access$800(this.presenter);
        if (view != null) {
            view.showMessage(throwable.getMessage());
        }
    }
}
