/*
 * Defines the MVP pair for the car-owner task list: the presenter takes an order number to load
 * either the task list or the order details, and the view receives the results through
 * showTaskList and updataOrderDetails.
 */
package com.nio.vomorderuisdk.feature.task;

import com.nio.infrastructure.IBaseMvpView;
import com.nio.vomordersdk.model.OrderDetailsInfo;
import com.nio.vomuicore.domain.bean.CarOwnerTaskBean;

public interface CarOwnerTaskListContract {
    interface View extends IBaseMvpView {
        void updataOrderDetails(OrderDetailsInfo info);

        void showTaskList(CarOwnerTaskBean bean);
    }

    interface Presenter<V extends View> {
        void getCarOwnerTaskList(String orderNo);

        void queryOrderDetails(String orderNo);
    }
}
