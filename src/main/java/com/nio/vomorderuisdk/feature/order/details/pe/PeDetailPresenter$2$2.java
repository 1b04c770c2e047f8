package com.nio.vomorderuisdk.feature.order.details.pe;

import com.nio.vomuicore.utils.AppToast;

import io.reactivex.functions.Consumer;

/** The contract could not be downloaded: the user is told why. */
class PeDetailPresenter$2$2 implements Consumer<Throwable> {
    final PeDetailPresenter$2 permissionCallback;

    PeDetailPresenter$2$2(PeDetailPresenter$2 permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void accept(Throwable throwable) {
        AppToast.show(throwable.getMessage());
    }
}
