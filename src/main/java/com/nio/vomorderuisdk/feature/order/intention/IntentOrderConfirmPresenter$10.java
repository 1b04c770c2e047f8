package com.nio.vomorderuisdk.feature.order.intention;

import com.nio.core.http.entry.BaseEntry;

import io.reactivex.functions.Consumer;

/** The tips to confirm before paying are shown; a refusal is told. */
class IntentOrderConfirmPresenter$10 implements Consumer<BaseEntry<String>> {
    final IntentOrderConfirmPresenter this$0;

    IntentOrderConfirmPresenter$10(IntentOrderConfirmPresenter presenter) {
        this.this$0 = presenter;
    }

    @Override
    public void accept(BaseEntry<String> entry) {
        IntentOrderConfirmContract.View view = (IntentOrderConfirmContract.View) IntentOrderConfirmPresenter.access$1100(this.this$0);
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
