package cn.com.evsano.data.api.rx2;

import cn.com.evsano.base.model.BaseModel;
import cn.com.evsano.data.api.exceptions.ServiceException;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

/**
 * Observer whose errors arrive split up: the app's error code, the server's result code, the message and the reply.
 * A failure that is no server reply (network, parsing) comes with code -1 and no reply.
 */
public abstract class ConsumerObserver<T> implements Observer<T> {
    public static final int OTHER_ERROR = -1;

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
            onError(se.getCode(), se.getErrorCode(), se.getErrorMessage(), se.getBaseModel());
        } else {
            onError(OTHER_ERROR, null, e.getMessage(), null);
        }
    }

    protected void onError(int code, String resultCode, String message, BaseModel<?> model) {
        Timber.w("request failed: %d %s %s", code, resultCode, message);
    }

    @Override
    public void onComplete() {
    }
}
