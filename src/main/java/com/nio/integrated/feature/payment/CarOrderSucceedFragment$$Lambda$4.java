package com.nio.integrated.feature.payment;

import io.reactivex.functions.Action;

final class CarOrderSucceedFragment$$Lambda$4 implements Action {
    private final CarOrderSucceedFragment fragment;

    CarOrderSucceedFragment$$Lambda$4(CarOrderSucceedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() throws Exception {
        fragment.onTipsLoadComplete();
    }
}
