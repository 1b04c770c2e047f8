/*
 * Forwards each value it receives to the presenter's handleSubscribe, cast to Disposable. A value
 * of any other type makes the cast throw ClassCastException.
 */
package com.nio.integrated.feature.order;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class CreateOrderPresenter$$Lambda$10 implements Consumer {
    private final CreateOrderPresenter presenter;

    CreateOrderPresenter$$Lambda$10(CreateOrderPresenter createOrderPresenter) {
        this.presenter = createOrderPresenter;
    }

    @Override
    public void accept(Object disposable) {
        this.presenter.handleSubscribe((Disposable) disposable);
    }
}
