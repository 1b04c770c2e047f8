package cn.com.evsano.okpower.presenter;

import android.util.Pair;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/** For retryWhen: tries again after a delay, up to a number of times, then passes the last error on. */
public class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {
    private final int maxRetries;
    private final long delayMillis;

    public RetryWithDelay(int maxRetries, long delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.zipWith(Observable.range(1, maxRetries + 1), Pair::new).flatMap(new RetryWithDelay$$Lambda$1(this));
    }

    ObservableSource<?> retryOrError(Pair<Throwable, Integer> attempt) {
        if (attempt.second > maxRetries) {
            return Observable.error(attempt.first);
        }
        return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
    }
}
