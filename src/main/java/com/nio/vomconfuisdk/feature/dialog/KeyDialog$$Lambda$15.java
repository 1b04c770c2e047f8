package com.nio.vomconfuisdk.feature.dialog;

final class KeyDialog$$Lambda$15 implements io.reactivex.functions.Action {
    private final KeyDialog dialog;

    KeyDialog$$Lambda$15(KeyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() throws Exception {
        dialog.onSelectComplete();
    }
}
