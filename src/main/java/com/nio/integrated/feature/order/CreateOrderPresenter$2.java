/*
 * Observes coordinate parse results for the create-order presenter. A non-null result goes to the
 * presenter's view through onLatLngParsed, while a null result or a stream error sets the
 * presenter's parse-failed flag to true. Completion does nothing, and nothing here ever clears
 * that flag.
 */
package com.nio.integrated.feature.order;

import com.nio.vomordersdk.model.LatLngParseResult;

import io.reactivex.observers.DisposableObserver;

class CreateOrderPresenter$2 extends DisposableObserver<LatLngParseResult> {
    final CreateOrderPresenter presenter;

    CreateOrderPresenter$2(CreateOrderPresenter createOrderPresenter) {
        this.presenter = createOrderPresenter;
    }

    public void onParseResult(LatLngParseResult latLngParseResult) {
        if (latLngParseResult != null) {
            ((ICreateOrderManager.IVCreateOrder) CreateOrderPresenter.getViewOf(this.presenter)).onLatLngParsed(latLngParseResult);
        } else {
            CreateOrderPresenter.setParseFailed(this.presenter, true);
        }
    }

    @Override
    public void onNext(LatLngParseResult latLngParseResult) {
        onParseResult(latLngParseResult);
    }

    @Override
    public void onError(Throwable th) {
        CreateOrderPresenter.setParseFailed(this.presenter, true);
    }

    @Override
    public void onComplete() {
    }
}
