package com.nio.vomconfuisdk.feature.dialog;

import io.reactivex.functions.Function;

import java.util.List;

final class KeyDialog$$Lambda$4 implements Function {
    private final KeyDialog dialog;
    private final boolean isFirstShow;

    KeyDialog$$Lambda$4(KeyDialog dialog, boolean isFirstShow) {
        this.dialog = dialog;
        this.isFirstShow = isFirstShow;
    }

    @Override
    public Object apply(Object value) throws Exception {
        return dialog.loadOptions(isFirstShow, (List) value);
    }
}
