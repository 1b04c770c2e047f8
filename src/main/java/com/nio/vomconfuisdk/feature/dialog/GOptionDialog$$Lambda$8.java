package com.nio.vomconfuisdk.feature.dialog;

import io.reactivex.functions.Action;

/**
 * Completion step of GOptionDialog's initData chain, run on the captured dialog.
 */
final class GOptionDialog$$Lambda$8 implements Action {
    private final GOptionDialog dialog;

    GOptionDialog$$Lambda$8(GOptionDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void run() {
        this.dialog._lambda$initData$8$GOptionDialog();
    }
}
