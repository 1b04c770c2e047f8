/*
 * Mapping function bound to one ConfDialog and a boolean fixed at construction: casts each value
 * to ConfigureMap and returns loadOptions(flag, map), so every emission reuses the same flag.
 */
package com.nio.vomconfuisdk.feature.dialog;

import com.nio.vomuicore.domain.bean.ConfigureMap;

import io.reactivex.functions.Function;

final class ConfDialog$$Lambda$4 implements Function {
    private final ConfDialog dialog;
    private final boolean flag;

    ConfDialog$$Lambda$4(ConfDialog dialog, boolean flag) {
        super();
        this.dialog = dialog;
        this.flag = flag;
    }

    public Object apply(Object value) {
        return this.dialog.loadOptions(this.flag, ((ConfigureMap)value));
    }
}
