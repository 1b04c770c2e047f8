package com.nio.vomorderuisdk.feature.task;

import io.reactivex.functions.Action;

final class CarOwnerTaskListPresenter$$Lambda$3 implements Action {
    private final CarOwnerTaskListPresenter presenter;

    CarOwnerTaskListPresenter$$Lambda$3(CarOwnerTaskListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() throws Exception {
        presenter.onOrderDetailsFinally();
    }
}
