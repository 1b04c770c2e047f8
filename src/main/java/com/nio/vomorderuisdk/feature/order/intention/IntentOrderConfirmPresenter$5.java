package com.nio.vomorderuisdk.feature.order.intention;

import com.nio.core.http.entry.BaseEntry;
import com.nio.vomordersdk.model.OrderDetailsInfo;
import com.nio.vomordersdk.model.OrderRequestInfo;

import io.reactivex.functions.Consumer;

/** Once the configuration is changed the owner is saved; a refusal ends it and is told. */
class IntentOrderConfirmPresenter$5 implements Consumer<BaseEntry<Object>> {
    final IntentOrderConfirmPresenter this$0;
    final OrderRequestInfo val$requestInfo;
    final OrderDetailsInfo val$detailsInfo;

    IntentOrderConfirmPresenter$5(IntentOrderConfirmPresenter presenter, OrderRequestInfo requestInfo, OrderDetailsInfo detailsInfo) {
        this.this$0 = presenter;
        this.val$requestInfo = requestInfo;
        this.val$detailsInfo = detailsInfo;
    }

    @Override
    public void accept(BaseEntry<Object> entry) {
        if (entry.isSuccess()) {
            this.this$0.updateOwner(this.val$requestInfo, this.val$detailsInfo.getOrderStatus());
            return;
        }
        this.this$0.hideLoading();
        IntentOrderConfirmContract.View view = (IntentOrderConfirmContract.View) IntentOrderConfirmPresenter.access$300(this.this$0);
        if (view != null) {
            view.showMessage(entry.getResultDesc());
        }
    }
}
