/*
 * An RxJava Function that delays every item of the given Observable by two seconds; its type
 * matches the handler that repeatWhen takes, and the shared instance holds no state.
 */
package cn.com.evsano.chargingmap.chargingpile

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class PrepaymentStatusDelay : Function<Observable<Any>, ObservableSource<*>> {
    companion object {
        val instance = PrepaymentStatusDelay()
    }

    fun delayStatusCheck(objectObservable: Observable<Any>): Observable<Any> {
        return objectObservable.delay(2, TimeUnit.SECONDS)
    }

    override fun apply(t: Observable<Any>): ObservableSource<*> {
        return delayStatusCheck(t)
    }
}
