package com.nio.vomorderuisdk.feature.order.details.pe;

import io.reactivex.functions.Action;

final class PeDetailPresenter$2$$Lambda$1 implements Action {
    private final PeDetailPresenter$2 callback;

    PeDetailPresenter$2$$Lambda$1(PeDetailPresenter$2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() throws Exception {
        this.callback.hideLoadingOnFinish();
    }
}
