package cn.com.evsano.chargingmap.util

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/** Runs callback on the main thread every periodMillis until stopped. */
internal class PollingRequest(private val periodMillis: Long, val callback: () -> Unit) {
    private var disposable: Disposable? = null

    fun start() {
        stop()
        disposable = Observable.interval(periodMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(PollingRequestStartConsumer(this))
    }

    fun stop() {
        disposable?.dispose()
        disposable = null
    }
}
