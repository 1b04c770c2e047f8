package cn.com.evsano.okpower.presenter;

import cn.com.evsano.okpower.data.api.OkPowerApi;

import io.reactivex.disposables.CompositeDisposable;

/** Cancels an order with the reason the user chose; the screen ends once the server has taken it. */
public class OKPowerCancelReasonPresenter {
    private CompositeDisposable disposables = new CompositeDisposable();

    static CompositeDisposable getCompositeDisposable(OKPowerCancelReasonPresenter presenter) {
        return presenter.disposables;
    }

    public void cancelOrder(String orderId, String reason, Runnable onCancelled) {
        OkPowerApi.cancelOrder(orderId, reason)
                .filter(model -> model.isSuccess())
                .doOnNext(model -> onCancelled.run())
                .subscribe(new OKPowerCancelReasonPresenter$2(this));
    }

    public void release() {
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }
}
