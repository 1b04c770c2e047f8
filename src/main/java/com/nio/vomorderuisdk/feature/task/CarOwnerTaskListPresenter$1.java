package com.nio.vomorderuisdk.feature.task;

import com.nio.vomuicore.domain.bean.CarOwnerTaskBean;
import com.nio.vomuicore.http.CommonConsumer;

/** The owner's tasks came: the screen lists them. */
class CarOwnerTaskListPresenter$1 extends CommonConsumer<CarOwnerTaskBean> {
    final CarOwnerTaskListPresenter presenter;

    CarOwnerTaskListPresenter$1(CarOwnerTaskListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void handleSuccess(CarOwnerTaskBean bean) {
        if (bean != null && presenter.getMMvpView() != null) {
            ((CarOwnerTaskListContract.View) presenter.getMMvpView()).showTaskList(bean);
        }
    }
}
