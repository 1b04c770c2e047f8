package cn.com.evsano.data.api.rx2

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/** For retryWhen: resubscribes up to [maxRetries] times, [delayMillis] after each error; then passes the error on. */
class RetryWithDelay @JvmOverloads constructor(private val maxRetries: Int, private val delayMillis: Long = 1000) :
    Function<Observable<Throwable>, ObservableSource<*>> {
    private var retries = 0

    override fun apply(errors: Observable<Throwable>): ObservableSource<*> = errors.flatMap { error ->
        if (++retries <= maxRetries) Observable.timer(delayMillis, TimeUnit.MILLISECONDS) else Observable.error<Long>(error)
    }
}
