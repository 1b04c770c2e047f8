package com.nio.vomconfuisdk.feature.dialog;

import io.reactivex.functions.Action;

/**
 * GOptionDialog's hideLoading as the completion step, run on the captured dialog.
 */
final class GOptionDialog$$Lambda$8 implements Action {
    private final GOptionDialog dialog;

    GOptionDialog$$Lambda$8(GOptionDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void run() {
        this.dialog.hideLoading();
    }
}
