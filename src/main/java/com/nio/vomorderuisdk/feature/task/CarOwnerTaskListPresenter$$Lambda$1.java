package com.nio.vomorderuisdk.feature.task;

import io.reactivex.functions.Action;

final class CarOwnerTaskListPresenter$$Lambda$1 implements Action {
    private final CarOwnerTaskListPresenter presenter;

    CarOwnerTaskListPresenter$$Lambda$1(CarOwnerTaskListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() throws Exception {
        presenter.onTaskListFinally();
    }
}
