package com.nio.vomorderuisdk.domain.interactor

import com.nio.core.http.exception.BaseException

/** The answer of a call: its data, or the failure. */
interface RequestCallback2 {
    fun requestSuccess(o: Any?)

    fun requestFailed(e: BaseException?)
}
