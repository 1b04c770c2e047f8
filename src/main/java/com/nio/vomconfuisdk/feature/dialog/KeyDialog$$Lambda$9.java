package com.nio.vomconfuisdk.feature.dialog;

final class KeyDialog$$Lambda$9 implements io.reactivex.functions.Consumer {
    static final io.reactivex.functions.Consumer INSTANCE = new KeyDialog$$Lambda$9();

    private KeyDialog$$Lambda$9() {
    }

    @Override
    public void accept(Object value) throws Exception {
        KeyDialog.onRestored((com.nio.vomconfuisdk.domain.bean.Configure) value);
    }
}
