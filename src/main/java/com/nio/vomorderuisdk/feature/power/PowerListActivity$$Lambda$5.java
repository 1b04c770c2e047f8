/*
 * Adapts an RxJava Consumer to the activity: each emitted value is cast to String as an order
 * number and passed to updatePowerList, so a non-String emission throws ClassCastException inside
 * the stream.
 */
package com.nio.vomorderuisdk.feature.power;

import io.reactivex.functions.Consumer;

final class PowerListActivity$$Lambda$5 implements Consumer {
    private final PowerListActivity activity;

    PowerListActivity$$Lambda$5(PowerListActivity powerListActivity) {
        this.activity = powerListActivity;
    }

    @Override
    public void accept(Object orderNo) {
        this.activity.updatePowerList((String) orderNo);
    }
}
