package com.nio.vomconfuisdk.feature.dialog;

import com.nio.vomuicore.domain.bean.ConfigureMap;

import io.reactivex.functions.Function;

/**
 * The flag is fixed at construction, so every ConfigureMap passing through uses the value given
 * when the chain was built.
 */
final class ConfDialog$$Lambda$4 implements Function {
    private final ConfDialog arg$1;
    private final boolean arg$2;

    ConfDialog$$Lambda$4(ConfDialog dialog, boolean flag) {
        super();
        this.arg$1 = dialog;
        this.arg$2 = flag;
    }

    public Object apply(Object value) {
        return this.arg$1._lambda$initData$4$ConfDialog(this.arg$2, ((ConfigureMap)value));
    }
}
