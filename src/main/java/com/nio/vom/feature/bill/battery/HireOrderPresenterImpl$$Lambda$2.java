package com.nio.vom.feature.bill.battery;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class HireOrderPresenterImpl$$Lambda$2 implements Consumer<Disposable> {
    private final HireOrderPresenterImpl presenter;

    HireOrderPresenterImpl$$Lambda$2(HireOrderPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        presenter.showLoadingDisposable(disposable);
    }
}
