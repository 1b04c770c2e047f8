/*
 * Passes each received error to the presenter's handleRequestError, cast to Throwable, so stream
 * failures reach the presenter's own error handling.
 */
package com.nio.integrated.feature.order;

import io.reactivex.functions.Consumer;

final class CreateOrderPresenter$$Lambda$12 implements Consumer {
    private final CreateOrderPresenter presenter;

    CreateOrderPresenter$$Lambda$12(CreateOrderPresenter createOrderPresenter) {
        this.presenter = createOrderPresenter;
    }

    @Override
    public void accept(Object error) {
        this.presenter.handleRequestError((Throwable) error);
    }
}
