package com.nio.vomorderuisdk.feature.task;

import com.nio.vomordersdk.model.OrderDetailsInfo;
import io.reactivex.functions.Consumer;

final class CarOwnerTaskListPresenter$$Lambda$4 implements Consumer {
    private final CarOwnerTaskListPresenter presenter;

    CarOwnerTaskListPresenter$$Lambda$4(CarOwnerTaskListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object info) throws Exception {
        presenter.onOrderDetailsLoaded((OrderDetailsInfo) info);
    }
}
