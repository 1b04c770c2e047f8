package com.nio.vomuicore.http

import com.nio.core.http.entry.BaseEntry
import com.nio.vomuicore.R
import com.nio.vomuicore.utils.AppToast
import com.nio.vomuicore.utils.context.App
import io.reactivex.observers.DisposableObserver

/** Observes a server answer: the data of a successful one goes to onSuccess; a failure shows the no-data message. */
abstract class VomObserver<T> : DisposableObserver<BaseEntry<T>>() {
    override fun onNext(entry: BaseEntry<T>) {
        if (entry.isSuccess) onSuccess(entry.resultData) else AppToast.show(entry.resultDesc)
    }

    abstract fun onSuccess(t: T?)

    override fun onError(e: Throwable) {
        AppToast.show(App.getContext().getString(R.string.app_vom_no_data3))
    }

    override fun onComplete() {
    }
}
