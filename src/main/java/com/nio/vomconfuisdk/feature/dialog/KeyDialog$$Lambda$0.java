package com.nio.vomconfuisdk.feature.dialog;

final class KeyDialog$$Lambda$0 implements android.view.View.OnClickListener {
    static final android.view.View.OnClickListener INSTANCE = new KeyDialog$$Lambda$0();

    private KeyDialog$$Lambda$0() {
    }

    @Override
    public void onClick(android.view.View view) {
        KeyDialog.onLoadingClick(view);
    }
}
