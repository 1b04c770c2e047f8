package com.nio.so.commonlib.base.http

import cn.com.evsano.data.api.NIONetwork
import com.nio.so.commonlib.data.BaseResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

/** A failed call: the server's result code and message, or the transport's error. */
class BaseException(val code: String?, message: String?) : Exception(message)

/** The service-order modules' Retrofit services, on the server address setting (NIONetwork.baseUrl). */
class RetrofitFactory private constructor() {
    fun <T> getService(service: Class<T>): T = NIONetwork.getInstance().create(service)

    companion object {
        private val INSTANCE = RetrofitFactory()

        @JvmStatic
        fun getInstanceV2(): RetrofitFactory = INSTANCE
    }
}

/** Passes a successful answer on and turns any other result code into a BaseException. */
class ApiServerResultFunction<T> : Function<BaseResponse<T>, BaseResponse<T>> {
    override fun apply(response: BaseResponse<T>): BaseResponse<T> {
        if (!response.isSuccess()) throw BaseException(response.resultCode, response.message)
        return response
    }
}

/** Turns any failure into a BaseException. */
class ExceptionFunction<T> : Function<Throwable, ObservableSource<T>> {
    override fun apply(t: Throwable): ObservableSource<T> =
        Observable.error(t as? BaseException ?: BaseException(null, t.message))
}

/** An observer of one call that checks the result code and hands on the answer or the failure. */
abstract class HttpObserver<T>(val tag: Any?) : Observer<BaseResponse<T>> {
    abstract fun onSuccess(response: BaseResponse<T>)
    abstract fun onFail(e: BaseException)

    override fun onSubscribe(d: Disposable) {}
    override fun onComplete() {}
    override fun onNext(response: BaseResponse<T>) {
        if (response.isSuccess()) onSuccess(response) else onFail(BaseException(response.resultCode, response.message))
    }

    override fun onError(e: Throwable) {
        onFail(e as? BaseException ?: BaseException(null, e.message))
    }
}
