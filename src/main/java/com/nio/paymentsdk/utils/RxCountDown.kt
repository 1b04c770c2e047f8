package com.nio.paymentsdk.utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/** Counts down on the main thread: count-1, ..., 0, one a second (the first at once). */
object RxCountDown {
    @JvmStatic
    fun countdown(count: Int): Observable<Int> =
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(count.toLong())
            .map { count - 1 - it.toInt() }
            .observeOn(AndroidSchedulers.mainThread())
}
