package com.nio.vomorderuisdk.feature.task;

import io.reactivex.functions.Consumer;

final class CarOwnerTaskListPresenter$$Lambda$5 implements Consumer {
    static final Consumer INSTANCE = new CarOwnerTaskListPresenter$$Lambda$5();

    private CarOwnerTaskListPresenter$$Lambda$5() {
    }

    @Override
    public void accept(Object error) throws Exception {
        CarOwnerTaskListPresenter.onOrderDetailsError((Throwable) error);
    }
}
