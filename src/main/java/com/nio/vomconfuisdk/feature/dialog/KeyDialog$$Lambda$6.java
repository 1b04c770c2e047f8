package com.nio.vomconfuisdk.feature.dialog;

final class KeyDialog$$Lambda$6 implements io.reactivex.functions.Consumer {
    private final KeyDialog dialog;

    KeyDialog$$Lambda$6(KeyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object value) throws Exception {
        dialog.addOption((com.nio.vomuicore.utils.rxandroid.MapWithIndex.Indexed) value);
    }
}
