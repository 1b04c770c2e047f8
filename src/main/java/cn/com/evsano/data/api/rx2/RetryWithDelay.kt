package cn.com.evsano.data.api.rx2

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/** For retryWhen: tries again up to [maxRetries] times, [delayMillis] apart, then lets the last error through. */
class RetryWithDelay @JvmOverloads constructor(private val maxRetries: Int, private val delayMillis: Long = 1000L) :
    Function<Observable<out Throwable>, ObservableSource<*>> {
    private var retries = 0

    override fun apply(errors: Observable<out Throwable>): ObservableSource<*> = errors.flatMap { error ->
        if (++retries <= maxRetries) Observable.timer(delayMillis, TimeUnit.MILLISECONDS) else Observable.error<Any>(error)
    }
}
