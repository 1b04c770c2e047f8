/*
 * Provides one shared filter that casts each item to OkHistoryOrder and keeps it only when
 * PayActivity.isPayable returns true.
 */
package cn.com.evsano.okpower.ui;

import cn.com.evsano.okpower.data.model.OkHistoryOrder;

import io.reactivex.functions.Predicate;

final class PayActivity$$Lambda$1 implements Predicate {
    static final Predicate INSTANCE = new PayActivity$$Lambda$1();

    private PayActivity$$Lambda$1() {
    }

    public boolean test(Object order) {
        return PayActivity.isPayable((OkHistoryOrder) order);
    }
}
