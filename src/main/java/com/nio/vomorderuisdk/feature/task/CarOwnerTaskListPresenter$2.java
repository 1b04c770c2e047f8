package com.nio.vomorderuisdk.feature.task;

import com.nio.vomuicore.utils.AppToast;

import io.reactivex.functions.Consumer;

/** The tasks could not be loaded: the user is told why. */
class CarOwnerTaskListPresenter$2 implements Consumer<Throwable> {
    final CarOwnerTaskListPresenter presenter;

    CarOwnerTaskListPresenter$2(CarOwnerTaskListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        AppToast.show(throwable.getMessage());
    }
}
