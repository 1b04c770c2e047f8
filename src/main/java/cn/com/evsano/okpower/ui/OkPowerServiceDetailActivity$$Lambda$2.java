package cn.com.evsano.okpower.ui;

import io.reactivex.functions.Consumer;

/**
 * Bound result consumer; every emitted item goes unchanged to the activity's handleResult.
 */
final class OkPowerServiceDetailActivity$$Lambda$2 implements Consumer {
    private final OkPowerServiceDetailActivity arg$1;

    OkPowerServiceDetailActivity$$Lambda$2(OkPowerServiceDetailActivity activity) {
        this.arg$1 = activity;
    }

    public void accept(Object obj) {
        this.arg$1.handleResult(obj);
    }
}
