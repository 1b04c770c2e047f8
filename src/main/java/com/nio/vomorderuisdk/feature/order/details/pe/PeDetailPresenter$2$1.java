package com.nio.vomorderuisdk.feature.order.details.pe;

import java.io.File;

import io.reactivex.functions.Consumer;

/** The contract is saved: the presenter tells the page. */
class PeDetailPresenter$2$1 implements Consumer<File> {
    final PeDetailPresenter$2 permissionCallback;
    final File file;

    PeDetailPresenter$2$1(PeDetailPresenter$2 permissionCallback, File file) {
        this.permissionCallback = permissionCallback;
        this.file = file;
    }

    @Override
    public void accept(File saved) {
        permissionCallback.detailPresenter.onContractSaved(saved);
    }
}
