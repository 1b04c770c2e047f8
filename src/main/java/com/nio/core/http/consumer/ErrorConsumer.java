package com.nio.core.http.consumer;

import com.nio.core.http.exception.BaseException;

import java.io.IOException;

import io.reactivex.functions.Consumer;
import retrofit2.HttpException;

/**
 * The error half of a subscription: hands every failure on as a BaseException with its code.
 * Java, so that Kotlin subclasses may take the exception as nullable or not.
 */
public abstract class ErrorConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable t) {
        if (t instanceof BaseException) {
            onError((BaseException) t);
        } else if (t instanceof HttpException) {
            onError(new BaseException(String.valueOf(((HttpException) t).code()), t.getMessage(), t));
        } else if (t instanceof IOException) {
            onError(new BaseException("1007", t.getMessage(), t));
        } else {
            onError(new BaseException("-1", t.getMessage(), t));
        }
    }

    public abstract void onError(BaseException e);
}
