/*
 * Passes errors from an RxJava stream to the captured ContractActivity's handleError.
 */
package com.nio.vomorderuisdk.feature.contract;

import io.reactivex.functions.Consumer;

final class ContractActivity$$Lambda$10 implements Consumer {
    private final ContractActivity contractActivity;

    ContractActivity$$Lambda$10(ContractActivity contractActivity) {
        this.contractActivity = contractActivity;
    }

    @Override
    public void accept(Object error) {
        // The cast means only Throwable values may be passed; any other object fails with
        // ClassCastException.
        this.contractActivity.handleError((Throwable) error);
    }
}
