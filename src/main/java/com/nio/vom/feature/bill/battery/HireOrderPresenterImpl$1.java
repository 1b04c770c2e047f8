package com.nio.vom.feature.bill.battery;

import android.app.Activity;

import com.nio.core.http.entry.BaseEntry;
import com.nio.vom.domian.bean.BatteryRentBillingBean;
import com.nio.vomuicore.utils.AppToast;

import io.reactivex.functions.Consumer;

/**
 * The answer to a confirmed transfer: a done one refreshes the bill; a refused one reports its code through the
 * error callback.
 */
class HireOrderPresenterImpl$1 implements Consumer<BaseEntry<Object>> {
    final HireOrderPresenterImpl presenter;
    final BatteryRentBillingBean item;
    final Activity activity;

    HireOrderPresenterImpl$1(HireOrderPresenterImpl presenter, BatteryRentBillingBean item, Activity activity) {
        this.presenter = presenter;
        this.item = item;
        this.activity = activity;
    }

    /** 1001: the code given is wrong; any other code: the transfer could not be confirmed. */
    static void onError(int code) {
        AppToast.show(code == 1001 ? "验证码错误" : "确认失败，请稍后重试");
    }

    @Override
    public void accept(BaseEntry<Object> entry) {
        if (entry != null && entry.isSuccess()) {
            AppToast.show("已确认汇款");
            presenter.queryPayment(item.getDeliveryNo(), item.getBillingNo());
            return;
        }
        int code;
        try {
            code = Integer.parseInt(entry == null ? "" : entry.getResultCode());
        } catch (NumberFormatException e) {
            code = -1;
        }
        HireOrderPresenterImpl$1$$Lambda$0.callback.onCodeError(code);
    }
}
