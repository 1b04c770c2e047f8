/*
 * Shared stateless consumer that casts each received value to Boolean and passes it to the static
 * onDetailInfoQueried.
 */
package com.nio.vomorderuisdk.feature.order.details.pe;

import io.reactivex.functions.Consumer;

final /* synthetic */ class PeDetailPresenter$$Lambda$5 implements Consumer {
    static final Consumer INSTANCE = new PeDetailPresenter$$Lambda$5();

    private PeDetailPresenter$$Lambda$5() {
    }

    @Override
    public void accept(Object obj) {
        PeDetailPresenter.onDetailInfoQueried((Boolean) obj);
    }
}
