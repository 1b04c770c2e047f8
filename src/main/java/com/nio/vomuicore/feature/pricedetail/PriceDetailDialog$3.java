package com.nio.vomuicore.feature.pricedetail;

import com.nio.core.http.entry.BaseEntry;
import com.nio.vomuicore.base.BActivityMvp;
import com.nio.vomuicore.http.CommonConsumer;

/**
 * A fetched subsidy policy: kept for its key, then the tip text is set from it. The loading indicator is hidden
 * only if the fetch showed it.
 */
class PriceDetailDialog$3 extends CommonConsumer<PriceDetailMessageBean> {
    final PriceDetailDialog dialog;
    final String key;
    final boolean showLoading;

    PriceDetailDialog$3(PriceDetailDialog dialog, String key, boolean showLoading) {
        this.dialog = dialog;
        this.key = key;
        this.showLoading = showLoading;
    }

    @Override
    protected void handleSuccess(PriceDetailMessageBean bean) {
        PriceDetailDialog.access$2200(dialog, bean);
        if (bean != null && bean.getSubsidyInfo() != null) {
            PriceDetailModel.putSubsidyInfo(key, bean.getSubsidyInfo());
            PriceDetailDialog.access$2300(dialog, PriceDetailDialog.access$3100(dialog));
        }
        hideLoading();
    }

    @Override
    protected void onCodeError(BaseEntry<PriceDetailMessageBean> entry) {
        super.onCodeError(entry);
        hideLoading();
    }

    private void hideLoading() {
        if (showLoading && PriceDetailDialog.access$3400(dialog) instanceof BActivityMvp) {
            ((BActivityMvp) PriceDetailDialog.access$3400(dialog)).hideLoading();
        }
    }
}
