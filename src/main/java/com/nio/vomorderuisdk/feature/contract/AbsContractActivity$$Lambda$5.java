/*
 * Adapts AbsContractActivity.convertList to the RxJava Function interface: it casts each input to
 * List and returns whatever convertList produces.
 */
package com.nio.vomorderuisdk.feature.contract;

import io.reactivex.functions.Function;

import java.util.List;

final class AbsContractActivity$$Lambda$5 implements Function {
    /**
     * The class keeps no state, so one shared instance serves every caller; the private
     * constructor keeps it the only one.
     */
    static final Function INSTANCE = new AbsContractActivity$$Lambda$5();

    private AbsContractActivity$$Lambda$5() {
    }

    public Object apply(Object obj) {
        return AbsContractActivity.convertList((List) obj);
    }
}
