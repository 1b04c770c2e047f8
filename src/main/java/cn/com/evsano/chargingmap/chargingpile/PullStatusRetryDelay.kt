/*
 * Maps any error, ignoring its type, to a single emission five seconds later; every failure gets
 * the same fixed wait, with no backoff or limit here.
 */
package cn.com.evsano.chargingmap.chargingpile

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class PullStatusRetryDelay : Function<Throwable, ObservableSource<out Long>> {
    companion object {
        val instance = PullStatusRetryDelay()
    }

    fun retryDelay(e: Throwable): Observable<Long> {
        return Observable.timer(5, TimeUnit.SECONDS)
    }

    override fun apply(t: Throwable): ObservableSource<out Long> {
        return retryDelay(t)
    }
}
