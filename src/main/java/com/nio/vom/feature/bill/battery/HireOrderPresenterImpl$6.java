package com.nio.vom.feature.bill.battery;

import com.nio.vom.R;
import com.nio.vomuicore.utils.AppToast;
import com.nio.vomuicore.utils.context.App;

import io.reactivex.functions.Consumer;

class HireOrderPresenterImpl$6 implements Consumer<Throwable> {
    final HireOrderPresenterImpl presenter;

    HireOrderPresenterImpl$6(HireOrderPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        AppToast.show(App.getContext().getString(R.string.app_network_error));
    }
}
