package com.nio.vomorderuisdk.feature.dialog;

import android.view.View;

final class LoansDialog$$Lambda$1 implements View.OnClickListener {
    private final LoansDialog arg$1;

    LoansDialog$$Lambda$1(LoansDialog loansDialog) {
        this.arg$1 = loansDialog;
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$initView$1$LoansDialog(view);
    }
}
