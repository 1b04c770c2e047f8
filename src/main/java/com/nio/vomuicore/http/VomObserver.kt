package com.nio.vomuicore.http

import com.nio.core.http.entry.BaseEntry
import com.nio.vomuicore.utils.AppToast
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/** Observer of an answer envelope: success ("0000") hands its data to onSuccess; other codes and failures are shown. */
abstract class VomObserver<T> : Observer<BaseEntry<T>> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(entry: BaseEntry<T>) {
        if (entry.isSuccess()) onSuccess(entry.resultData) else AppToast.show(entry.resultDesc)
    }

    override fun onError(e: Throwable) {
        AppToast.show(e.message)
    }

    override fun onComplete() {}

    abstract fun onSuccess(t: T?)
}
