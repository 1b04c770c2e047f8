package com.nio.vomconfuisdk.feature.dialog;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Maps an emitted List through the dialog's initData step. Keeps a strong reference to the dialog.
 */
final class ConfDialog$$Lambda$6 implements Function {
    private final ConfDialog dialog;

    ConfDialog$$Lambda$6(ConfDialog dialog) {
        super();
        this.dialog = dialog;
    }

    public Object apply(Object value) {
        return this.dialog._lambda$initData$6$ConfDialog(((List)value));
    }
}
