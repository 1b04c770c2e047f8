package com.nio.vomuicore.http

import com.nio.core.http.entry.BaseEntry
import com.nio.vomuicore.utils.AppToast
import io.reactivex.functions.Consumer

/** Takes an answer envelope: success ("0000") hands its data to onSuccess, any other code goes to onCodeError. */
abstract class CommonConsumer<T> : Consumer<BaseEntry<T>> {
    override fun accept(entry: BaseEntry<T>) {
        if (entry.isSuccess()) onSuccess(entry.resultData) else onCodeError(entry)
    }

    protected abstract fun onSuccess(t: T?)

    /** Shows the server's description. */
    protected open fun onCodeError(entry: BaseEntry<T>) {
        AppToast.show(entry.resultDesc)
    }
}
