package com.nio.vomorderuisdk.feature.task;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class CarOwnerTaskListPresenter$$Lambda$0 implements Consumer {
    private final CarOwnerTaskListPresenter presenter;

    CarOwnerTaskListPresenter$$Lambda$0(CarOwnerTaskListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object disposable) throws Exception {
        presenter.onTaskListSubscribe((Disposable) disposable);
    }
}
