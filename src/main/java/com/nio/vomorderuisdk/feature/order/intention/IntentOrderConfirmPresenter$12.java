package com.nio.vomorderuisdk.feature.order.intention;

import io.reactivex.observers.DisposableObserver;

/** A signed contract lets the page pay; a failure is told. */
class IntentOrderConfirmPresenter$12 extends DisposableObserver<Object> {
    final IntentOrderConfirmPresenter presenter;

    IntentOrderConfirmPresenter$12(IntentOrderConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        IntentOrderConfirmContract.View view = (IntentOrderConfirmContract.View) IntentOrderConfirmPresenter.access$1300(this.presenter);
        if (view != null) {
            view.goPay();
        }
    }

    @Override
    public void onError(Throwable e) {
        IntentOrderConfirmContract.View view = (IntentOrderConfirmContract.View) IntentOrderConfirmPresenter.access$1400(this.presenter);
        if (view != null) {
            view.showMessage(e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}
