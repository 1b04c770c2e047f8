package com.nio.vomorderuisdk.feature.order.details.pe;

import io.reactivex.functions.Consumer;

/**
 * Keeps a String captured at creation and passes it with each result to onDownloadResult.
 */
final /* synthetic */ class PeDetailPresenter$$Lambda$12 implements Consumer {
    private final PeDetailPresenter arg$1;
    private final String arg$2;

    PeDetailPresenter$$Lambda$12(PeDetailPresenter peDetailPresenter, String str) {
        this.arg$1 = peDetailPresenter;
        this.arg$2 = str;
    }

    @Override
    public void accept(Object obj) {
        this.arg$1.onDownloadResult(this.arg$2, obj);
    }
}
