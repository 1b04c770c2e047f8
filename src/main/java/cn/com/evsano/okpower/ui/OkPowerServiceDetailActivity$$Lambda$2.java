/*
 * Hands each emitted value, uncast, to handleResult on the stored service-detail activity.
 */
package cn.com.evsano.okpower.ui;

import io.reactivex.functions.Consumer;

final class OkPowerServiceDetailActivity$$Lambda$2 implements Consumer {
    private final OkPowerServiceDetailActivity activity;

    OkPowerServiceDetailActivity$$Lambda$2(OkPowerServiceDetailActivity activity) {
        this.activity = activity;
    }

    public void accept(Object obj) {
        this.activity.handleResult(obj);
    }
}
