package com.nio.vomuicore.feature.pricedetail;

/** The subsidy tip's close: closes the tip. */
final class PriceDetailDialog$$Lambda$1 implements SubsidyTipDialog.OnCloseListener {
    private final PriceDetailDialog dialog;

    PriceDetailDialog$$Lambda$1(PriceDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClose() {
        dialog.dismissSubsidyTip();
    }
}
