/*
 * Stateless dialog listener shared through INSTANCE. A left-button click calls the presenter's
 * static doCancelPe.
 */
package com.nio.vomorderuisdk.feature.order.details.pe;

import com.nio.vomuicore.view.dialog.CommonAlertDialog.OnLeftClickListener;

final /* synthetic */ class PeDetailPresenter$$Lambda$3 implements OnLeftClickListener {
    static final OnLeftClickListener INSTANCE = new PeDetailPresenter$$Lambda$3();

    private PeDetailPresenter$$Lambda$3() {
    }

    @Override
    public void onLeftClick() {
        PeDetailPresenter.doCancelPe();
    }
}
