/*
 * Function that casts its argument to android.util.Pair and returns the given RetryWithDelay's
 * retryOrError result for it.
 */
package cn.com.evsano.okpower.presenter;

import android.util.Pair;

import io.reactivex.functions.Function;

final /* synthetic */ class RetryWithDelay$$Lambda$1 implements Function {
    private final RetryWithDelay retryWithDelay;

    RetryWithDelay$$Lambda$1(RetryWithDelay retryWithDelay) {
        this.retryWithDelay = retryWithDelay;
    }

    public Object apply(Object obj) {
        return this.retryWithDelay.retryOrError((Pair) obj);
    }
}
