/*
 * Consumer bound to one activity. It casts each value to String and passes it to handleInitView; a
 * non-String value fails the cast.
 */
package com.nio.vomorderuisdk.feature.order.details.pe;

import io.reactivex.functions.Consumer;

final /* synthetic */ class PEDetailActivity$$Lambda$4 implements Consumer {
    private final PEDetailActivity peDetailActivity;

    PEDetailActivity$$Lambda$4(PEDetailActivity peDetailActivity) {
        this.peDetailActivity = peDetailActivity;
    }

    @Override
    public void accept(Object obj) {
        this.peDetailActivity.handleInitView((String) obj);
    }
}
