package com.nio.vom.feature.bill.battery;

import android.app.Activity;

import com.nio.vom.domian.bean.BatteryRentBillingBean;

/** What the month bill screen asks of its presenter. */
public interface CBatteryBill$IPMonthlyBill {
    BatteryRentBillingBean getBill();

    void queryPayment(String deliveryNo, String billingNo);

    void confirmTransfer(Activity activity, BatteryRentBillingBean item, String randomCode);

    void cancelTransfer(BatteryRentBillingBean bill);

    void loadBillDetail(String billingNo);

    void requestPayment(String orderNo, String billingNo, String paymentNo);
}
