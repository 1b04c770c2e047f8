package com.nio.vomcore.api

import com.nio.vomcore.base.BaseError

/** The answer of an SDK call: its result, or the error. */
interface APICallback<T> {
    fun onSuccess(result: T)
    fun onError(error: BaseError)
}
