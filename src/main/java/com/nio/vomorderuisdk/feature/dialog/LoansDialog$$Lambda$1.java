package com.nio.vomorderuisdk.feature.dialog;

import android.view.View;

final class LoansDialog$$Lambda$1 implements View.OnClickListener {
    private final LoansDialog loansDialog;

    LoansDialog$$Lambda$1(LoansDialog loansDialog) {
        this.loansDialog = loansDialog;
    }

    @Override
    public void onClick(View view) {
        this.loansDialog.onSureClick(view);
    }
}
