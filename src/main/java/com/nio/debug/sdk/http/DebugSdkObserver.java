package com.nio.debug.sdk.http;

import com.nio.core.http.entry.BaseEntry;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** An answer of the feedback server: its data on success; a failed answer or call (entry null) otherwise. */
public abstract class DebugSdkObserver<T> implements Observer<BaseEntry<T>> {
    protected abstract void onSuccess(T data);

    protected void onEntryFailed(BaseEntry<T> entry) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseEntry<T> entry) {
        if (entry.isSuccess() && entry.getData() != null) {
            onSuccess(entry.getData());
        } else {
            onEntryFailed(entry);
        }
    }

    @Override
    public void onError(Throwable e) {
        onEntryFailed(null);
    }

    @Override
    public void onComplete() {
    }
}
