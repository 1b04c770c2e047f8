package com.nio.vom.feature.bill.battery;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

class HireOrderPresenterImpl$10 implements Consumer<Disposable> {
    final HireOrderPresenterImpl presenter;

    HireOrderPresenterImpl$10(HireOrderPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Disposable disposable) {
        presenter.showLoading(true, disposable);
    }
}
