package com.nio.vomorderuisdk.feature.order.intention;

import com.nio.core.http.entry.BaseEntry;

import io.reactivex.functions.Consumer;

/** The tips to confirm before paying are shown; a refusal is told. */
class IntentOrderConfirmPresenter$10 implements Consumer<BaseEntry<String>> {
    final IntentOrderConfirmPresenter presenter;

    IntentOrderConfirmPresenter$10(IntentOrderConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseEntry<String> entry) {
        IntentOrderConfirmContract.View view = (IntentOrderConfirmContract.View) IntentOrderConfirmPresenter.access$1100(this.presenter);
        if (view == null) {
            return;
        }
        if (entry.isSuccess()) {
            view.showTipsDialog(entry.getResultData());
        } else {
            view.showMessage(entry.getResultDesc());
        }
    }
}
