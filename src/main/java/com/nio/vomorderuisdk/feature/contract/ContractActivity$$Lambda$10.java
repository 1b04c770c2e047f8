package com.nio.vomorderuisdk.feature.contract;

import io.reactivex.functions.Consumer;

/**
 * Rx error consumer that passes each Throwable to the activity's handleError.
 */
final class ContractActivity$$Lambda$10 implements Consumer {
    private final ContractActivity arg$1;

    ContractActivity$$Lambda$10(ContractActivity contractActivity) {
        this.arg$1 = contractActivity;
    }

    @Override
    public void accept(Object obj) {
        this.arg$1.handleError((Throwable) obj);
    }
}
