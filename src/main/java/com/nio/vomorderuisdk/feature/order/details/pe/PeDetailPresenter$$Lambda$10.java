/*
 * Error consumer bound to one presenter. It casts the received object to Throwable and hands it to
 * onQueryError.
 */
package com.nio.vomorderuisdk.feature.order.details.pe;

import io.reactivex.functions.Consumer;

final /* synthetic */ class PeDetailPresenter$$Lambda$10 implements Consumer {
    private final PeDetailPresenter peDetailPresenter;

    PeDetailPresenter$$Lambda$10(PeDetailPresenter peDetailPresenter) {
        this.peDetailPresenter = peDetailPresenter;
    }

    @Override
    public void accept(Object error) {
        this.peDetailPresenter.onQueryError((Throwable) error);
    }
}
