/*
 * View contract for the monthly bill screen. The presenter pushes bill data, tips and enabled or
 * visible states into it, and takes the bill container and the pay and detail buttons from it to
 * attach click handlers.
 */
package com.nio.vom.feature.bill.battery;

import android.view.View;

import com.nio.infrastructure.IBaseMvpView;
import com.nio.vom.domian.bean.AutoWithholdingInfoBean;
import com.nio.vom.domian.bean.BatteryRentBillingBean;
import com.nio.vom.view.BatteryBillView;

public interface CBatteryBill$IVMonthlyBill extends IBaseMvpView {
    void dismissDialog();

    BatteryBillView getBillView();

    View getDetailButton();

    View getPayButton();

    /**
     * The three Boolean setters take boxed values; HireOrderPresenterImpl always passes
     * Boolean.valueOf results, never null.
     */
    void setAutoWithholdEnabled(Boolean bool);

    void setHistoryVisible(Boolean bool);

    void setPayEnabled(Boolean bool);

    void showAutoWithholding(AutoWithholdingInfoBean autoWithholdingInfoBean);

    void showBatteryBill(BatteryRentBillingBean batteryRentBillingBean);

    void showSignTip(String tip, BatteryRentBillingBean batteryRentBillingBean);

    void showTip(String tip);
}
