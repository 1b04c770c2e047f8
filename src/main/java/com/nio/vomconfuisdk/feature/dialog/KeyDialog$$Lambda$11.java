package com.nio.vomconfuisdk.feature.dialog;

final class KeyDialog$$Lambda$11 implements io.reactivex.functions.Action {
    static final io.reactivex.functions.Action INSTANCE = new KeyDialog$$Lambda$11();

    private KeyDialog$$Lambda$11() {
    }

    @Override
    public void run() throws Exception {
        KeyDialog.onRestoreComplete();
    }
}
