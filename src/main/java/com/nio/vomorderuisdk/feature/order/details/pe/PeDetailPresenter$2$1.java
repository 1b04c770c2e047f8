package com.nio.vomorderuisdk.feature.order.details.pe;

import java.io.File;

import io.reactivex.functions.Consumer;

/** The contract is saved: the presenter tells the page. */
class PeDetailPresenter$2$1 implements Consumer<File> {
    final PeDetailPresenter$2 this$1;
    final File file;

    PeDetailPresenter$2$1(PeDetailPresenter$2 this$1, File file) {
        this.this$1 = this$1;
        this.file = file;
    }

    @Override
    public void accept(File saved) {
        this$1.detailPresenter.onContractSaved(saved);
    }
}
