/*
 * Adapts the base vehicle model built by the parent class to how the car is handed over, using the
 * user's reservation info. getModel first lets the parent build `this.model`, then reads
 * `getIsSend()`. When that value is 2, only the two titles change. When it is 1, the values become
 * the appointment name and send address, and the configuration and location displays are hidden.
 * Any other value, or missing reservation info, leaves the parent's result as it is apart from the
 * final configuration flag.
 */
package com.nio.vomorderuisdk.feature.order.details.model.vehicle;

import android.content.Context;

import com.nio.app.otd.data.bean.CarOrderRefundDetailsBean;
import com.nio.vomordersdk.model.LoanPaymentInfo;
import com.nio.vomordersdk.model.OrderDetailsInfo;
import com.nio.vomordersdk.model.UserDetailsInfo;
import com.nio.vomorderuisdk.feature.order.details.bean.OrderDetailParams;
import com.nio.vomorderuisdk.feature.order.details.model.VehicleModel;
import com.nio.vomuicore.domain.bean.PayAmount;
import com.nio.vomuicore.utils.context.App;
import com.niohouse.orderuisdk.R;

public class DeliveryModel extends LocationModel {
    public DeliveryModel(Context context, OrderDetailsInfo orderDetailsInfo, LoanPaymentInfo loanPaymentInfo, CarOrderRefundDetailsBean refundDetailsBean, PayAmount payAmount, UserDetailsInfo userDetailsInfo, OrderDetailParams manager) {
        super(context, orderDetailsInfo, loanPaymentInfo, refundDetailsBean, payAmount, userDetailsInfo, manager);
    }

    @Override
    public VehicleModel getModel() {
        // The parent builds the model first, so each setter below overrides whatever value the
        // parent put there.
        super.getModel();
        if (userDetailsInfo != null && userDetailsInfo.getReservationInfo() != null) {
            // When isSend is 2, only the titles are replaced; price and description keep the
            // parent's values.
            if (userDetailsInfo.getReservationInfo().getIsSend() == 2) {
                this.model.setPriceTitle(App.getContext().getString(R.string.app_order_delivery_car_address));
                this.model.setDescTitle(App.getContext().getString(R.string.app_order_delivery_car_time));
            } else if (userDetailsInfo.getReservationInfo().getIsSend() == 1) {
                this.model.setDesc(userDetailsInfo.getReservationInfo().getAppointmentName());
                this.model.setPrice(userDetailsInfo.getReservationInfo().getSendAddress());
                this.model.setPriceTitle(App.getContext().getString(R.string.app_order_delivery_car_address2));
                this.model.setDescTitle(App.getContext().getString(R.string.app_order_delivery_car_person));
                this.model.setShowConf(false);
                this.model.setDisplayLocation(false);
            }
        }
        // Runs on every path, including when the user details or reservation are null.
        this.model.hasConfiguration(true);
        return this.model;
    }
}
