package com.nio.vomconfuisdk.feature.dialog;

import io.reactivex.functions.Function;

import java.util.List;

final class InteriorDialog$$Lambda$2 implements Function {
    private final InteriorDialog dialog;

    InteriorDialog$$Lambda$2(InteriorDialog dialog) {
        super();
        this.dialog = dialog;
    }

    /**
     * Maps an emitted List through InteriorDialog's joinOptionNames. A non-List value fails the
     * cast.
     */
    public Object apply(Object value) {
        return this.dialog.joinOptionNames(((List)value));
    }
}
