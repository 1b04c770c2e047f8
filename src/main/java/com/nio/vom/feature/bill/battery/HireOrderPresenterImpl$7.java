package com.nio.vom.feature.bill.battery;

import com.nio.core.http.entry.BaseEntry;
import com.nio.vom.domian.bean.BatteryRentBillingBean;

import io.reactivex.observers.DisposableObserver;

/** The bill as queried: shown, or the page's error (code 1007: no network). */
class HireOrderPresenterImpl$7 extends DisposableObserver<BaseEntry<BatteryRentBillingBean>> {
    final HireOrderPresenterImpl presenter;

    HireOrderPresenterImpl$7(HireOrderPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseEntry<BatteryRentBillingBean> entry) {
        presenter.hideLoading();
        if (entry.isSuccess() && entry.getResultData() != null) {
            presenter.bindBill(entry.getResultData());
        } else {
            presenter.showLoadError(entry.getResultCode(), entry.getResultDesc());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.showLoadError(String.valueOf(1007), e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
