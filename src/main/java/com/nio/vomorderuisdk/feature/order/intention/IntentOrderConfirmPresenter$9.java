package com.nio.vomorderuisdk.feature.order.intention;

import com.nio.core.http.entry.BaseEntry;
import com.nio.vomuicore.domain.bean.PayAmount;

import io.reactivex.functions.Consumer;

/** The amount to pay goes to the page. */
class IntentOrderConfirmPresenter$9 implements Consumer<BaseEntry<PayAmount>> {
    final IntentOrderConfirmPresenter presenter;

    IntentOrderConfirmPresenter$9(IntentOrderConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseEntry<PayAmount> entry) {
        IntentOrderConfirmContract.View view = (IntentOrderConfirmContract.View) IntentOrderConfirmPresenter.access$1000(this.presenter);
        if (view != null && entry.isSuccess() && entry.getResultData() != null) {
            view.showPayAmount(entry.getResultData());
        }
    }
}
