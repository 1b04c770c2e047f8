package com.nio.vomorderuisdk.feature.order.intention;

import com.nio.vomorderuisdk.domain.bean.CityBean;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

/** The cities that deliver to the order's city go to the page. */
class IntentOrderConfirmPresenter$1 extends DisposableObserver<List<CityBean>> {
    final IntentOrderConfirmPresenter presenter;

    IntentOrderConfirmPresenter$1(IntentOrderConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<CityBean> cities) {
        IntentOrderConfirmContract.View view = (IntentOrderConfirmContract.View) IntentOrderConfirmPresenter.access$000(this.presenter);
        if (view != null) {
            view.showDeliverCityList(cities);
        }
    }

    @Override
    public void onError(Throwable e) {
        IntentOrderConfirmContract.View view = (IntentOrderConfirmContract.View) IntentOrderConfirmPresenter.access$000(this.presenter);
        if (view != null) {
            view.showMessage(e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}
