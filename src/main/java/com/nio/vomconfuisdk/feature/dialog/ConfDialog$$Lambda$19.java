/*
 * Completion action bound to one ConfDialog that calls its onSelectComplete each time run is
 * invoked.
 */
package com.nio.vomconfuisdk.feature.dialog;

import io.reactivex.functions.Action;

final class ConfDialog$$Lambda$19 implements Action {
    private final ConfDialog dialog;

    ConfDialog$$Lambda$19(ConfDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void run() {
        this.dialog.onSelectComplete();
    }
}
