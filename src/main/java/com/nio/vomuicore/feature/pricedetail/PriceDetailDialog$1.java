package com.nio.vomuicore.feature.pricedetail;

import com.nio.vomuicore.feature.pricedetail.view.TypeSelectionView;

/** A price type chosen in the dialog becomes its selected type. */
class PriceDetailDialog$1 implements TypeSelectionView.OnTypeSelectListener {
    final PriceDetailDialog dialog;

    PriceDetailDialog$1(PriceDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTypeSelected(int type) {
        if (type != PriceDetailDialog.access$2500(dialog)) {
            dialog.setSelectedType(type);
        }
    }
}
