package com.nio.vomuicore.feature.pricedetail;

import com.nio.vomuicore.view.dialog.base.OnDialogDismissListener;

/** When the subsidy tip closes, the price dialog shows again (while enabled). */
class PriceDetailDialog$5 implements OnDialogDismissListener {
    final PriceDetailDialog dialog;

    PriceDetailDialog$5(PriceDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDialogDismiss() {
        if (PriceDetailDialog.access$4500(dialog)) {
            dialog.show();
        }
    }
}
