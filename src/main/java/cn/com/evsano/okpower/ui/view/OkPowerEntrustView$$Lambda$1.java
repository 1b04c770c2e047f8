/*
 * RxJava Function that maps each item through the entrust view's mapEvent and returns whatever
 * that produces as the stream's next value.
 */
package cn.com.evsano.okpower.ui.view;

import io.reactivex.functions.Function;

final class OkPowerEntrustView$$Lambda$1 implements Function {
    private final OkPowerEntrustView entrustView;

    OkPowerEntrustView$$Lambda$1(OkPowerEntrustView okPowerEntrustView) {
        this.entrustView = okPowerEntrustView;
    }

    public Object apply(Object obj) {
        return this.entrustView.mapEvent(obj);
    }
}
