/*
 * Lets the presenter's onRequireDataSubscribe be passed wherever RxJava expects a raw Consumer.
 * The single presenter reference is fixed at construction, and a value that is not a Disposable
 * fails the cast with ClassCastException.
 */
package com.nio.vomorderuisdk.feature.order.details.cardetail;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Forwards each received value, cast to Disposable, to the presenter's
 * onRequireDataSubscribe.
 */
final class CarDetailPresenter$$Lambda$0 implements Consumer {
    private final CarDetailPresenter carDetailPresenter;

    CarDetailPresenter$$Lambda$0(CarDetailPresenter carDetailPresenter) {
        this.carDetailPresenter = carDetailPresenter;
    }

    @Override
    public void accept(Object disposable) {
        this.carDetailPresenter.onRequireDataSubscribe((Disposable) disposable);
    }
}
