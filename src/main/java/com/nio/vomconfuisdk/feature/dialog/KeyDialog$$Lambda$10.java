package com.nio.vomconfuisdk.feature.dialog;

final class KeyDialog$$Lambda$10 implements io.reactivex.functions.Consumer {
    static final io.reactivex.functions.Consumer INSTANCE = new KeyDialog$$Lambda$10();

    private KeyDialog$$Lambda$10() {
    }

    @Override
    public void accept(Object value) throws Exception {
        KeyDialog.onRestoreError((Throwable) value);
    }
}
