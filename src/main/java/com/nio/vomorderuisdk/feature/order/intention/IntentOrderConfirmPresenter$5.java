package com.nio.vomorderuisdk.feature.order.intention;

import com.nio.core.http.entry.BaseEntry;
import com.nio.vomordersdk.model.OrderDetailsInfo;
import com.nio.vomordersdk.model.OrderRequestInfo;

import io.reactivex.functions.Consumer;

/** Once the configuration is changed the owner is saved; a refusal ends it and is told. */
class IntentOrderConfirmPresenter$5 implements Consumer<BaseEntry<Object>> {
    final IntentOrderConfirmPresenter presenter;
    final OrderRequestInfo requestInfo;
    final OrderDetailsInfo detailsInfo;

    IntentOrderConfirmPresenter$5(IntentOrderConfirmPresenter presenter, OrderRequestInfo requestInfo, OrderDetailsInfo detailsInfo) {
        this.presenter = presenter;
        this.requestInfo = requestInfo;
        this.detailsInfo = detailsInfo;
    }

    @Override
    public void accept(BaseEntry<Object> entry) {
        if (entry.isSuccess()) {
            this.presenter.updateOwner(this.requestInfo, this.detailsInfo.getOrderStatus());
            return;
        }
        this.presenter.hideLoading();
        IntentOrderConfirmContract.View view = (IntentOrderConfirmContract.View) IntentOrderConfirmPresenter.access$300(this.presenter);
        if (view != null) {
            view.showMessage(entry.getResultDesc());
        }
    }
}
