/*
 * Consumer that forwards each emitted value to the presenter's handleResponse after casting it to
 * BaseResponse; a value of any other type throws ClassCastException inside the stream.
 */
package com.nio.vomorderuisdk.feature.refund;

import com.nio.app.network.BaseResponse;

import io.reactivex.functions.Consumer;

final class RefundDetailPresenter$$Lambda$1 implements Consumer {
    private final RefundDetailPresenter presenter;

    RefundDetailPresenter$$Lambda$1(RefundDetailPresenter refundDetailPresenter) {
        this.presenter = refundDetailPresenter;
    }

    @Override
    public void accept(Object response) {
        this.presenter.handleResponse((BaseResponse) response);
    }
}
