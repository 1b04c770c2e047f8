/*
 * RxJava Action that calls the model's onRequestFinished when it runs.
 */
package com.nio.debug.sdk.ui.model;

import io.reactivex.functions.Action;

final /* synthetic */ class FbSummaryDetailModel$$Lambda$3 implements Action {
    private final FbSummaryDetailModel model;

    FbSummaryDetailModel$$Lambda$3(FbSummaryDetailModel fbSummaryDetailModel) {
        this.model = fbSummaryDetailModel;
    }

    @Override // io.reactivex.functions.Action
    public void run() {
        this.model.onRequestFinished();
    }
}
