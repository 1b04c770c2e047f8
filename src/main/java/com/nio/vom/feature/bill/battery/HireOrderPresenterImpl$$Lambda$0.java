package com.nio.vom.feature.bill.battery;

import com.nio.vomuicore.view.dialog.CommonAlertDialog;

/** The remittance dialog's cancel: nothing more to do. */
final class HireOrderPresenterImpl$$Lambda$0 implements CommonAlertDialog.OnLeftClickListener {
    static final CommonAlertDialog.OnLeftClickListener instance = new HireOrderPresenterImpl$$Lambda$0();

    private HireOrderPresenterImpl$$Lambda$0() {
    }

    @Override
    public void onLeftClick() {
        HireOrderPresenterImpl.noOp();
    }
}
