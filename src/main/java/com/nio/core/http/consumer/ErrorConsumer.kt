package com.nio.core.http.consumer

import com.nio.core.http.exception.BaseException
import io.reactivex.functions.Consumer
import java.io.IOException
import retrofit2.HttpException

/** An Rx error consumer that hands each failure on as a BaseException with its code. */
abstract class ErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        onError(
            when (t) {
                is BaseException -> t
                is HttpException -> BaseException(t.code().toString(), t.message())
                is IOException -> BaseException("1007", t.message)
                else -> BaseException("-1", t.message)
            }
        )
    }

    abstract fun onError(e: BaseException)
}
