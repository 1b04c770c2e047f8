package com.nio.vomconfuisdk.feature.dialog;

final class KeyDialog$$Lambda$3 implements io.reactivex.functions.Function {
    private final KeyDialog dialog;

    KeyDialog$$Lambda$3(KeyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Object apply(Object value) throws Exception {
        return dialog.loadKeys((com.nio.vomuicore.domain.bean.ConfigureMap) value);
    }
}
