package cn.com.evsano.chargingpile.ui.powerswap.fragment

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

// Delays each repeat of the pay status poll by three seconds
object PayStatusDelayFunction : Function<Observable<Any>, ObservableSource<*>> {
    override fun apply(t: Observable<Any>): ObservableSource<*> {
        return delayPoll(t)
    }

    private fun delayPoll(objectObservable: Observable<Any>): Observable<Any> {
        // Errors are not delayed by this operator; only emitted items are shifted by three
        // seconds.
        return objectObservable.delay(3, TimeUnit.SECONDS)
    }
}
