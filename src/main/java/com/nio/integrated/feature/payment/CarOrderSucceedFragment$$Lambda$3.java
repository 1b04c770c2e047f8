/*
 * Routes errors from the pay-tips request to the fragment's onTipsLoadFailed, which hides the
 * loading dialog and shows the default tips.
 */
package com.nio.integrated.feature.payment;

import io.reactivex.functions.Consumer;

final class CarOrderSucceedFragment$$Lambda$3 implements Consumer {
    private final CarOrderSucceedFragment fragment;

    CarOrderSucceedFragment$$Lambda$3(CarOrderSucceedFragment carOrderSucceedFragment) {
        this.fragment = carOrderSucceedFragment;
    }

    @Override
    public void accept(Object error) throws Exception {
        this.fragment.onTipsLoadFailed((Throwable) error);
    }
}
