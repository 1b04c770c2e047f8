package com.nio.vom.feature.bill.battery;

import com.nio.core.http.entry.BaseEntry;

import io.reactivex.functions.Consumer;

/** The payment request's answer (the bill's sign status) opens the pay route. */
class HireOrderPresenterImpl$8 implements Consumer<BaseEntry<String>> {
    final HireOrderPresenterImpl presenter;

    HireOrderPresenterImpl$8(HireOrderPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseEntry<String> entry) {
        if (entry.isSuccess()) {
            presenter.startPayRoute(entry.getResultData());
        }
    }
}
