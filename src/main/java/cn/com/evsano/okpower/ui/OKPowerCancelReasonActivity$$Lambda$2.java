/*
 * Supplies one shared, stateless error consumer that casts each error to Throwable and hands it to
 * the activity's static handleError.
 */
package cn.com.evsano.okpower.ui;

import io.reactivex.functions.Consumer;

final class OKPowerCancelReasonActivity$$Lambda$2 implements Consumer {
    static final Consumer INSTANCE = new OKPowerCancelReasonActivity$$Lambda$2();

    private OKPowerCancelReasonActivity$$Lambda$2() {
    }

    public void accept(Object error) {
        OKPowerCancelReasonActivity.handleError((Throwable) error);
    }
}
