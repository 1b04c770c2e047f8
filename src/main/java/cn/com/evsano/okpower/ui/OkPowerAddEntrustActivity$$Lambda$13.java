/*
 * Provides one shared, stateless error consumer that casts each error to Throwable and routes it
 * to the activity's static submit-error handler.
 */
package cn.com.evsano.okpower.ui;

import io.reactivex.functions.Consumer;

final class OkPowerAddEntrustActivity$$Lambda$13 implements Consumer {
    static final Consumer INSTANCE = new OkPowerAddEntrustActivity$$Lambda$13();

    private OkPowerAddEntrustActivity$$Lambda$13() {
    }

    public void accept(Object error) {
        OkPowerAddEntrustActivity.handleSubmitError((Throwable) error);
    }
}
