package com.nio.vomorderuisdk.feature.order.intention;

import com.nio.vomordersdk.model.OrderRequestInfo;

import io.reactivex.observers.DisposableObserver;

/** Once the owner is saved the order's contract is signed; a failure ends it and is told. */
class IntentOrderConfirmPresenter$7 extends DisposableObserver<Object> {
    final IntentOrderConfirmPresenter presenter;
    final OrderRequestInfo requestInfo;

    IntentOrderConfirmPresenter$7(IntentOrderConfirmPresenter presenter, OrderRequestInfo requestInfo) {
        this.presenter = presenter;
        this.requestInfo = requestInfo;
    }

    @Override
    public void onNext(Object result) {
        IntentOrderConfirmPresenter.access$600(this.presenter, this.requestInfo.getOrderNo());
    }

    @Override
    public void onError(Throwable e) {
        this.presenter.hideLoading();
        IntentOrderConfirmContract.View view = (IntentOrderConfirmContract.View) IntentOrderConfirmPresenter.access$900(this.presenter);
        if (view != null) {
            view.showMessage(e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}
