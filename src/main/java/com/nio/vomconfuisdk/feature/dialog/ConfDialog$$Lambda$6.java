package com.nio.vomconfuisdk.feature.dialog;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Maps an emitted List through the dialog's replaceOptions. Keeps a strong reference to the dialog.
 */
final class ConfDialog$$Lambda$6 implements Function {
    private final ConfDialog dialog;

    ConfDialog$$Lambda$6(ConfDialog dialog) {
        super();
        this.dialog = dialog;
    }

    public Object apply(Object value) {
        return this.dialog.replaceOptions(((List)value));
    }
}
