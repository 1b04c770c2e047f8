package com.nio.vomconfuisdk.feature.dialog;

final class KeyDialog$$Lambda$5 implements io.reactivex.functions.Function {
    private final KeyDialog dialog;

    KeyDialog$$Lambda$5(KeyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Object apply(Object value) throws Exception {
        return dialog.resetOptions((java.util.List) value);
    }
}
