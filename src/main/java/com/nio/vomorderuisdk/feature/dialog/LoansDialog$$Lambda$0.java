package com.nio.vomorderuisdk.feature.dialog;

import android.view.View;

final class LoansDialog$$Lambda$0 implements View.OnClickListener {
    private final LoansDialog loansDialog;

    LoansDialog$$Lambda$0(LoansDialog loansDialog) {
        this.loansDialog = loansDialog;
    }

    @Override
    public void onClick(View view) {
        this.loansDialog.onCloseClick(view);
    }
}
