package com.nio.vom.feature.bill.battery;

import android.content.Context;

import com.nio.core.http.entry.BaseEntry;
import com.nio.vom.domian.bean.BatteryRentBillingBean;
import com.nio.vom.domian.bean.OrderPaymentHistoryBean;
import com.nio.vom.feature.bill.payment.PaymentHistoryActivity;
import com.nio.vomuicore.http.CommonConsumer;

import java.util.ArrayList;

/** The bill's detail: its payments open in the payment history. */
class HireOrderPresenterImpl$5 extends CommonConsumer<BatteryRentBillingBean> {
    final HireOrderPresenterImpl presenter;
    final String billingNo;

    HireOrderPresenterImpl$5(HireOrderPresenterImpl presenter, String billingNo) {
        this.presenter = presenter;
        this.billingNo = billingNo;
    }

    @Override
    protected void handleSuccess(BatteryRentBillingBean detail) {
        if (presenter.getMMvpView() instanceof Context && detail != null) {
            ArrayList<OrderPaymentHistoryBean> history = detail.getPaymentHistoryList();
            PaymentHistoryActivity.start((Context) presenter.getMMvpView(), history == null ? new ArrayList<>() : history);
        }
    }
}
