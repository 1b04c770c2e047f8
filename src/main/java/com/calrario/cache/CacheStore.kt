package com.calrario.cache

import cn.com.evsano.base.model.BaseModel
import com.calrario.common.CommonServerException
import com.nytimes.android.external.store.util.Result
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Replies kept by what they stand for: a stream asks the network and falls back to the kept reply when the call fails
 * or the service refuses ([CommonServerException] when nothing is kept).
 */
class CacheStore<T>(private val fetch: (IdentityCode) -> Observable<BaseModel<T>>) {
    private val kept = HashMap<IdentityCode, BaseModel<T>>()

    fun stream(code: IdentityCode): Single<Result<BaseModel<T>>> = fetch(code).firstOrError()
        .map { if (it.isSuccess) it else throw CommonServerException(-1, it.message, it.resultCode, it) }
        .doOnSuccess { synchronized(kept) { kept[code] = it } }
        .map { Result.createFromNetwork(it) }
        .onErrorResumeNext { error: Throwable ->
            synchronized(kept) { kept[code] }?.let { Single.just(Result.createFromCache(it)) } ?: Single.error(error)
        }
}
