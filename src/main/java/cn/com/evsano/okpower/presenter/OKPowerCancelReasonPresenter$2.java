/*
 * Observer for a BaseModel<Void> request made by OKPowerCancelReasonPresenter. It registers its
 * subscription with the presenter's composite disposable when one exists, and ignores results and
 * both error kinds.
 */
package cn.com.evsano.okpower.presenter;

import cn.com.evsano.base.model.BaseModel;
import cn.com.evsano.data.api.rx2.ExceptionObserver;

import io.reactivex.disposables.Disposable;

class OKPowerCancelReasonPresenter$2 extends ExceptionObserver<BaseModel<Void>> {
    final /*synthetic*/ OKPowerCancelReasonPresenter presenter;

    OKPowerCancelReasonPresenter$2(OKPowerCancelReasonPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseModel<Void> result) {

    }

    @Override
    public void onSubscribe(Disposable d) {
        // When the presenter has no composite disposable, the subscription proceeds untracked.
        if (OKPowerCancelReasonPresenter.getCompositeDisposable(presenter) != null) {
            OKPowerCancelReasonPresenter.getCompositeDisposable(presenter).add(d);
        }
    }

    @Override
    public void onServiceError(int code, String errorCode, String errorMsg, BaseModel<?> baseModel) {

    }

    @Override
    public void onOtherError(Throwable e) {

    }
}
