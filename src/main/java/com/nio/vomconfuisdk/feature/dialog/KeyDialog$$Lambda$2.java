package com.nio.vomconfuisdk.feature.dialog;

final class KeyDialog$$Lambda$2 implements android.view.View.OnClickListener {
    private final KeyDialog dialog;

    KeyDialog$$Lambda$2(KeyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View view) {
        dialog.onCloseClick(view);
    }
}
