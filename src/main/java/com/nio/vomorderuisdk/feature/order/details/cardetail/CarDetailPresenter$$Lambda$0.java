package com.nio.vomorderuisdk.feature.order.details.cardetail;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Forwards each received value, cast to Disposable, to the presenter's
 * _lambda$requireData$0$CarDetailPresenter.
 */
final class CarDetailPresenter$$Lambda$0 implements Consumer {
    private final CarDetailPresenter arg$1;

    CarDetailPresenter$$Lambda$0(CarDetailPresenter carDetailPresenter) {
        this.arg$1 = carDetailPresenter;
    }

    @Override
    public void accept(Object obj) {
        this.arg$1._lambda$requireData$0$CarDetailPresenter((Disposable) obj);
    }
}
