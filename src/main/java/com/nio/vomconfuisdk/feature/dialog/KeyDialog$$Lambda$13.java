package com.nio.vomconfuisdk.feature.dialog;

final class KeyDialog$$Lambda$13 implements io.reactivex.functions.Consumer {
    private final KeyDialog dialog;

    KeyDialog$$Lambda$13(KeyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object value) throws Exception {
        dialog.onSelected((com.nio.vomconfuisdk.domain.bean.Configure) value);
    }
}
