package com.nio.vomconfuisdk.feature.dialog;

import io.reactivex.functions.Action;

final class KeyDialog$$Lambda$8 implements Action {
    private final KeyDialog dialog;
    private final boolean isFirstShow;

    KeyDialog$$Lambda$8(KeyDialog dialog, boolean isFirstShow) {
        this.dialog = dialog;
        this.isFirstShow = isFirstShow;
    }

    @Override
    public void run() throws Exception {
        dialog.showOptions(isFirstShow);
    }
}
