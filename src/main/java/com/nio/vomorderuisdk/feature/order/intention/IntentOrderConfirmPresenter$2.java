package com.nio.vomorderuisdk.feature.order.intention;

import com.nio.core.http.entry.BaseEntry;
import com.nio.vomorderuisdk.domain.bean.DeliveryCenterBean;

import io.reactivex.functions.Consumer;

import java.util.List;

/** The city's delivery centres go to the page; a refusal is told. */
class IntentOrderConfirmPresenter$2 implements Consumer<BaseEntry<List<DeliveryCenterBean>>> {
    final IntentOrderConfirmPresenter presenter;

    IntentOrderConfirmPresenter$2(IntentOrderConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseEntry<List<DeliveryCenterBean>> entry) {
        IntentOrderConfirmContract.View view = (IntentOrderConfirmContract.View) IntentOrderConfirmPresenter.access$100(this.presenter);
        if (view == null) {
            return;
        }
        if (entry.isSuccess()) {
            view.showDeliveryCenters(entry.getResultData());
        } else {
            view.showMessage(entry.getResultDesc());
        }
    }
}
