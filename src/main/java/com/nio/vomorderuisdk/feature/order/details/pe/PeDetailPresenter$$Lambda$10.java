package com.nio.vomorderuisdk.feature.order.details.pe;

import io.reactivex.functions.Consumer;

/**
 * Error consumer that hands each Throwable to onQueryError.
 */
final /* synthetic */ class PeDetailPresenter$$Lambda$10 implements Consumer {
    private final PeDetailPresenter arg$1;

    PeDetailPresenter$$Lambda$10(PeDetailPresenter peDetailPresenter) {
        this.arg$1 = peDetailPresenter;
    }

    @Override
    public void accept(Object obj) {
        this.arg$1.onQueryError((Throwable) obj);
    }
}
