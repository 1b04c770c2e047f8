package cn.com.evsano.data.api.rx2;

import cn.com.evsano.base.model.BaseModel;
import cn.com.evsano.data.api.exceptions.ServiceException;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

/**
 * Observer that tells a refusal by the server (onServiceError) from any other failure (onOtherError).
 */
public abstract class ExceptionObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ServiceException) {
            ServiceException se = (ServiceException) e;
            onServiceError(se.getCode(), se.getErrorCode(), se.getErrorMessage(), se.getBaseModel());
        } else {
            onOtherError(e);
        }
    }

    public void onServiceError(int code, String resultCode, String message, BaseModel<?> model) {
        Timber.w("server refused: %d %s %s", code, resultCode, message);
    }

    public void onOtherError(Throwable e) {
        Timber.w(e, "request failed");
    }

    @Override
    public void onComplete() {
    }
}
