package com.nio.vom.feature.bill.battery;

import io.reactivex.functions.Action;

final class HireOrderPresenterImpl$$Lambda$5 implements Action {
    private final HireOrderPresenterImpl presenter;

    HireOrderPresenterImpl$$Lambda$5(HireOrderPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() throws Exception {
        presenter.onFinally();
    }
}
