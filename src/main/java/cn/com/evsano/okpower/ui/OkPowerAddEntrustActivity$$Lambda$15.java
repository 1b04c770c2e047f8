/*
 * Provides one shared, stateless error consumer that casts each error to Throwable and routes it
 * to the activity's static load-error handler.
 */
package cn.com.evsano.okpower.ui;

import io.reactivex.functions.Consumer;

final class OkPowerAddEntrustActivity$$Lambda$15 implements Consumer {
    static final Consumer INSTANCE = new OkPowerAddEntrustActivity$$Lambda$15();

    private OkPowerAddEntrustActivity$$Lambda$15() {
    }

    public void accept(Object error) {
        OkPowerAddEntrustActivity.handleLoadError((Throwable) error);
    }
}
