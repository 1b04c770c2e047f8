package com.nio.core.http.consumer

import com.nio.core.http.exception.BaseException
import io.reactivex.functions.Consumer

/** The error half of a subscription: hands every failure on as a BaseException. */
abstract class ErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        onError(t as? BaseException ?: BaseException(null, t.message, t))
    }

    abstract fun onError(e: BaseException?)
}
