/*
 * Passes each emitted value, uncast, to handleResult on the add-entrust activity it holds; unlike
 * the shared error consumers, each instance is bound to one activity.
 */
package cn.com.evsano.okpower.ui;

import io.reactivex.functions.Consumer;

final class OkPowerAddEntrustActivity$$Lambda$2 implements Consumer {
    private final OkPowerAddEntrustActivity okPowerAddEntrustActivity;

    OkPowerAddEntrustActivity$$Lambda$2(OkPowerAddEntrustActivity okPowerAddEntrustActivity) {
        this.okPowerAddEntrustActivity = okPowerAddEntrustActivity;
    }

    public void accept(Object obj) {
        this.okPowerAddEntrustActivity.handleResult(obj);
    }
}
