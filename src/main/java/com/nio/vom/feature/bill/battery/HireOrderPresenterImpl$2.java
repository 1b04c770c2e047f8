package com.nio.vom.feature.bill.battery;

import com.nio.vom.R;
import com.nio.vomuicore.utils.AppToast;
import com.nio.vomuicore.utils.context.App;

import io.reactivex.functions.Consumer;

/** A confirm that could not reach the server. */
class HireOrderPresenterImpl$2 implements Consumer<Throwable> {
    final HireOrderPresenterImpl presenter;

    HireOrderPresenterImpl$2(HireOrderPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        AppToast.show(App.getContext().getString(R.string.app_network_error));
    }
}
