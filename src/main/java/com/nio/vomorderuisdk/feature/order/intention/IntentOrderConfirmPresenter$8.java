package com.nio.vomorderuisdk.feature.order.intention;

import com.nio.core.http.entry.BaseEntry;
import com.nio.vomuicore.domain.bean.ProtocolBean1;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

/** The protocols to accept become the page's links; without them the area is hidden. */
class IntentOrderConfirmPresenter$8 extends DisposableObserver<BaseEntry<List<ProtocolBean1>>> {
    final IntentOrderConfirmPresenter presenter;

    IntentOrderConfirmPresenter$8(IntentOrderConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseEntry<List<ProtocolBean1>> entry) {
        IntentOrderConfirmPresenter.access$700(this.presenter, entry.getResultData());
    }

    @Override
    public void onError(Throwable e) {
        IntentOrderConfirmPresenter.access$700(this.presenter, null);
    }

    @Override
    public void onComplete() {
    }
}
