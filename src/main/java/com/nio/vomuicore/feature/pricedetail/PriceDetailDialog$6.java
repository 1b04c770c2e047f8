package com.nio.vomuicore.feature.pricedetail;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.functions.Consumer;

/** After the price dialog has closed: the subsidy tip shows on the screen. */
class PriceDetailDialog$6 implements Consumer<Long> {
    final PriceDetailDialog dialog;

    PriceDetailDialog$6(PriceDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Long tick) {
        AppCompatActivity activity = (AppCompatActivity) PriceDetailDialog.access$4600(dialog);
        PriceDetailDialog.access$4900(dialog).showDialog(activity.getSupportFragmentManager());
    }
}
