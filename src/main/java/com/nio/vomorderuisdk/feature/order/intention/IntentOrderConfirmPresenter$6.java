package com.nio.vomorderuisdk.feature.order.intention;

import io.reactivex.functions.Consumer;

/** A failed configuration change ends the payment and is told. */
class IntentOrderConfirmPresenter$6 implements Consumer<Throwable> {
    final IntentOrderConfirmPresenter this$0;

    IntentOrderConfirmPresenter$6(IntentOrderConfirmPresenter presenter) {
        this.this$0 = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        this.this$0.hideLoading();
        IntentOrderConfirmContract.View view = (IntentOrderConfirmContract.View) IntentOrderConfirmPresenter.access$800(this.this$0);
        if (view != null) {
            view.showMessage(throwable.getMessage());
        }
    }
}
