package com.nio.vom.feature.bill.battery;

import com.nio.vomuicore.view.dialog.CommonAlertDialog;

/** The remittance dialog's submit: cancels the transfer again. */
final class HireOrderPresenterImpl$$Lambda$1 implements CommonAlertDialog.OnRightClickListener {
    private final HireOrderPresenterImpl presenter;

    HireOrderPresenterImpl$$Lambda$1(HireOrderPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRightClick() {
        presenter.retryCancel();
    }
}
