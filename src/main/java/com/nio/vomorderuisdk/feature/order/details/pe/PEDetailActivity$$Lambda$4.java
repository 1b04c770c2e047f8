package com.nio.vomorderuisdk.feature.order.details.pe;

import io.reactivex.functions.Consumer;

/**
 * Passes each emitted item to handleInitView; a non-String item fails the cast.
 */
final /* synthetic */ class PEDetailActivity$$Lambda$4 implements Consumer {
    private final PEDetailActivity arg$1;

    PEDetailActivity$$Lambda$4(PEDetailActivity pEDetailActivity) {
        this.arg$1 = pEDetailActivity;
    }

    @Override
    public void accept(Object obj) {
        this.arg$1.handleInitView((String) obj);
    }
}
