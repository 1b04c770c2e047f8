package com.nio.integrated.feature.payment;

import com.nio.core.http.entry.BaseEntry;

import io.reactivex.functions.Consumer;

final class CarOrderSucceedFragment$$Lambda$2 implements Consumer {
    private final CarOrderSucceedFragment fragment;

    CarOrderSucceedFragment$$Lambda$2(CarOrderSucceedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object obj) throws Exception {
        fragment.onTipsLoaded((BaseEntry) obj);
    }
}
