package com.nio.vomorderuisdk.feature.task;

import io.reactivex.functions.Action;

final class CarOwnerTaskListPresenter$$Lambda$6 implements Action {
    private final CarOwnerTaskListPresenter presenter;

    CarOwnerTaskListPresenter$$Lambda$6(CarOwnerTaskListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() throws Exception {
        presenter.onOrderDetailsComplete();
    }
}
