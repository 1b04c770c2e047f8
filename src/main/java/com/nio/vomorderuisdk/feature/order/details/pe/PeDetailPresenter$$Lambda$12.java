/*
 * Consumer bound to a presenter and a file path. Each received object is passed uncast, together
 * with that path, to the presenter's onDownloadResult.
 */
package com.nio.vomorderuisdk.feature.order.details.pe;

import io.reactivex.functions.Consumer;

final /* synthetic */ class PeDetailPresenter$$Lambda$12 implements Consumer {
    private final PeDetailPresenter peDetailPresenter;
    private final String path;

    PeDetailPresenter$$Lambda$12(PeDetailPresenter peDetailPresenter, String path) {
        this.peDetailPresenter = peDetailPresenter;
        this.path = path;
    }

    @Override
    public void accept(Object obj) {
        this.peDetailPresenter.onDownloadResult(this.path, obj);
    }
}
