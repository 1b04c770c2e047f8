package com.nio.vom.feature.bill.battery;

import io.reactivex.functions.Action;

class HireOrderPresenterImpl$9 implements Action {
    final HireOrderPresenterImpl presenter;

    HireOrderPresenterImpl$9(HireOrderPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.hideLoading();
    }
}
