/*
 * Holds one shared, stateless consumer that casts each error to Throwable and passes it to the
 * current-order activity's static handleError.
 */
package cn.com.evsano.okpower.ui;

import io.reactivex.functions.Consumer;

final class OkPowerCurrentProceedOrderActivity$$Lambda$9 implements Consumer {
    static final Consumer INSTANCE = new OkPowerCurrentProceedOrderActivity$$Lambda$9();

    private OkPowerCurrentProceedOrderActivity$$Lambda$9() {
    }

    public void accept(Object error) {
        OkPowerCurrentProceedOrderActivity.handleError((Throwable) error);
    }
}
