package com.nio.vom.feature.bill.battery;

import com.nio.core.http.entry.BaseEntry;
import com.nio.vom.R;
import com.nio.vomuicore.utils.AppToast;
import com.nio.vomuicore.utils.context.App;

import io.reactivex.observers.DisposableObserver;

/**
 * The answer to a cancelled transfer: a done one refreshes the bill; a refused one shows the remittance tip, whose
 * submit tries again.
 */
class HireOrderPresenterImpl$4 extends DisposableObserver<BaseEntry<Object>> {
    final HireOrderPresenterImpl presenter;

    HireOrderPresenterImpl$4(HireOrderPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseEntry<Object> entry) {
        presenter.hideLoading();
        if (entry.isSuccess()) {
            AppToast.show("已取消汇款");
            presenter.queryPayment(presenter.getBill().getDeliveryNo(), presenter.getBill().getBillingNo());
        } else {
            presenter.showRemittanceDialog(presenter.getBill());
            presenter.showDialogOnView(null);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.hideLoading();
        AppToast.show(App.getContext().getString(R.string.app_network_error));
    }

    @Override
    public void onComplete() {
    }
}
