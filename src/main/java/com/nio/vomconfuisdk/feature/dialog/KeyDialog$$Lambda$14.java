package com.nio.vomconfuisdk.feature.dialog;

final class KeyDialog$$Lambda$14 implements io.reactivex.functions.Consumer {
    private final KeyDialog dialog;

    KeyDialog$$Lambda$14(KeyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object value) throws Exception {
        dialog.onSelectError((Throwable) value);
    }
}
