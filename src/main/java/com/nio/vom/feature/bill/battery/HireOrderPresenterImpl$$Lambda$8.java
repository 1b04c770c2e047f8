package com.nio.vom.feature.bill.battery;

import io.reactivex.functions.Consumer;

final class HireOrderPresenterImpl$$Lambda$8 implements Consumer<Throwable> {
    static final Consumer<Throwable> instance = new HireOrderPresenterImpl$$Lambda$8();

    private HireOrderPresenterImpl$$Lambda$8() {
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        HireOrderPresenterImpl.ignoreError(throwable);
    }
}
