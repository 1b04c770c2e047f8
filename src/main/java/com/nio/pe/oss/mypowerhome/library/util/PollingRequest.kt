package com.nio.pe.oss.mypowerhome.library.util

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/** Runs an action on the main thread now and then every interval until disposed; a failure goes to errorHandler. */
class PollingRequest(private val intervalMs: Long, private val action: () -> Unit, val errorHandler: ((Throwable) -> Unit)? = null) {
    fun start(): Disposable = Observable.interval(0, intervalMs, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ action() }, PollingRequestStartConsumer(this))
}
