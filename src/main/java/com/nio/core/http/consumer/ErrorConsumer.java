package com.nio.core.http.consumer;

import com.nio.core.http.exception.BaseException;

import io.reactivex.functions.Consumer;

/** Error consumer of a request: hands every failure to onError as a BaseException. */
public abstract class ErrorConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
        onError(throwable instanceof BaseException ? (BaseException) throwable
                : new BaseException("network_error", throwable.getMessage(), throwable));
    }

    public abstract void onError(BaseException e);
}
